/*
 * A data-free EventBus signal, posted after a setting is saved.
 */
package com.quavinia.fastbrowser.event;

public class SettingChangeEvent {
}
