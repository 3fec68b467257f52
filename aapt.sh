# Makes R and the resource package with Debian's aapt (run by Maven in generate-sources).
# Each AAR in target/aars (BGARefreshLayout's jetified first, see pom.xml) is unpacked and its
# classes put in target/classes.
set -e
T=target; RES=""; PACKAGES=""
mkdir -p $T/classes $T/generated-sources/r
for a in $T/aars/*.aar; do
  d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename $a)")
  [ -f "$d/classes.jar" ] && (cd $T/classes && jar xf "../aars/$(basename $d)/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then RES="$RES -S $d/res"; PACKAGES="$PACKAGES:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${PACKAGES#:}"
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=im.royal\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
