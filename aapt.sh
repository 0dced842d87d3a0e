#!/usr/bin/env bash
# Called by pom.xml: puts the AARs' classes on Maven's class paths and compiles all resources with
# Debian's aapt into target/app.ap_, with the R classes of the libraries in target/generated-sources/r.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r && mkdir -p aar classes test-classes generated-sources/r
res=(-S ../src/main/res)
packages=()
for file in aars/*/*.aar; do
  dir=aar/$(basename "$file" .aar)
  unzip -qo "$file" -d "$dir"
  out=classes
  [[ $file == aars/test/* ]] && out=test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    unzip -qo "$jar" -d "$out"
  done
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    # aapt1 reads neither aapt2's <id name=".."/>, nor a format on an android: attr of a
    # styleable, nor @id/x before @+id/x declares x.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F app.ap_
# The app's and CardView's R classes are committed under src/main/java.
rm generated-sources/r/com/easy/online/shopping/fr/R.java generated-sources/r/androidx/cardview/R.java
