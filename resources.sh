#!/usr/bin/env bash
# Run by Maven in generate-sources. Maven puts no AAR on a class path: this unpacks each AAR's
# classes into target/classes, and has aapt make R (for the app and each AAR's package) and the
# resource apk that Robolectric reads. The support library's own resources clash with androidx's,
# whose symbols cover them, so only the non-support AARs' resources go to aapt.
set -e
gen=$1
t=target
rm -rf $t/aar
mkdir -p $t/aar $t/classes "$gen"
res=()
pkgs=(android.support.compat)
for a in $t/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d $t/classes; fi
  done
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1))
  case $a in
    */com.android.support.*) ;;
    *) if [ -d "$d"/res ]; then res+=(-S "$d"/res); fi ;;
  esac
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$gen" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/imclass.apk
