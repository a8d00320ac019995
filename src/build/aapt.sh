#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to TARGET/aars, puts its classes in CLASSES (where javac and
# the tests find them), then links src/main/res with the libraries' resources through Debian's
# aapt2: writes R.java for the app and each library package, and the resource APK that Robolectric
# loads. Usage: aapt.sh TARGET CLASSES
set -euo pipefail
target=$1 classes=$2
cd "$(dirname "$0")/../.."
flat=$target/aapt
rm -rf "$flat" && mkdir -p "$flat" "$classes" "$target/generated-sources/r"
res=()
packages=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar} name=$(basename "${file%.aar}")
  rm -rf "$aar" && mkdir -p "$aar" && unzip -q -o "$file" -d "$aar"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ -d "$aar/res" ]; then
    aapt2 compile --dir "$aar/res" -o "$flat/$name.zip"
    res+=(-R "$flat/$name.zip")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
aapt2 compile --dir src/main/res -o "$flat/app.zip"
aapt2 link --auto-add-overlay --no-version-vectors \
  --manifest src/main/AndroidManifest.xml "${res[@]}" -R "$flat/app.zip" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --java "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -o "$target/resources.ap_"
