# Puts the classes of every AAR that Maven resolved (listed in target/d) into target/classes,
# then has aapt make R (target/r) and the resource apk that Robolectric reads (target/app.ap_).
set -e
cd target
rm -rf aar r
mkdir -p aar r classes
n=0
res=
packages=
for aar in $(sed -n 's/^.*:aar=//p' d); do
  n=$((n + 1))
  unzip -qo "$aar" -d aar/$n
  unzip -qo aar/$n/classes.jar -d classes
  [ -d aar/$n/res ] && res="$res -S aar/$n/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/$n/AndroidManifest.xml)"
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages "${packages#:}"
