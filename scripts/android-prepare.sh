#!/usr/bin/env bash
# Puts the AARs that Maven resolved on the class paths and makes R and the resource apk with aapt.
#   unpack:    AAR classes into target/classes (test-only ones into target/test-classes);
#              the androidx lifecycle classes into target/aar/lifecycle.jar for jarjar to rename
#   resources: the renamed lifecycle classes into target/classes; aapt; Robolectric's test_config
set -euo pipefail
T=target
X=$T/aar/x
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack_aar() { # aar, extract dir, classes dir
  rm -rf "$2"; mkdir -p "$2" "$3"
  unzip -qo "$1" -d "$2"
  if [ -f "$2/classes.jar" ]; then unzip -qo "$2/classes.jar" -d "$3"; fi
  for j in "$2"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$3"; done
  rm -rf "$3/META-INF"
}

case "$1" in
unpack)
  mkdir -p $T/classes $T/test-classes
  for a in $T/aar/main/*.aar; do
    n=$(basename "$a" .aar)
    [ -f "$T/aar/lifecycle/$n.aar" ] && continue
    unpack_aar "$a" "$X/$n" $T/classes
  done
  for a in $T/aar/test/*.aar; do
    n=$(basename "$a" .aar)
    [ -f "$T/aar/main/$n.aar" ] && continue
    unpack_aar "$a" "$X/$n" $T/test-classes
  done
  L=$T/aar/lifecycle-classes; rm -rf $L; mkdir -p $L
  for a in $T/aar/lifecycle/*; do
    case "$a" in
      *.aar) unpack_aar "$a" "$X/$(basename "$a" .aar)" $L ;;
      *.jar) unzip -qo "$a" -d $L; rm -rf $L/META-INF ;;
    esac
  done
  rm -f $T/aar/lifecycle.jar
  (cd $L && jar cf ../lifecycle.jar .)
  ;;
resources)
  unzip -qo $T/aar/lifecycle-renamed.jar -d $T/classes
  rm -rf $T/classes/META-INF
  args=(-S src/main/res); pkgs=()
  for d in $X/*; do
    [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] || continue
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  done
  mkdir -p $T/generated-sources/r
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
  C=$T/test-classes/com/android/tools; mkdir -p $C
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.tw.brisarex\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $C/test_config.properties
  ;;
esac
