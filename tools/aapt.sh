#!/usr/bin/env bash
# Build step for the AARs that copy-dependencies puts in target/aar: their classes go to
# target/classes (so the compile and test class paths hold them), their res/, mended for aapt v1,
# goes to aapt with the app's res/. aapt writes target/resources.ap_ for Robolectric and the R
# classes of the library packages; the committed R classes stand in for aapt's own.
set -e
cd "$(dirname "$0")/.."
command -v aapt >/dev/null && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { apt-get update -q && apt-get install -y -q aapt android-framework-res; }
t=target
rm -rf $t/lib $t/gen
mkdir -p $t/lib $t/gen $t/classes
res=()
pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/lib/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  [ "$pkg" = androidx.recyclerview ] || pkgs+=("$pkg")
  find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e 's/<id name=/<item type="id" name=/g;
    s/(<attr name="android:[^"]*") format="[^"]*"/$1/g;
    s/<attr format="[^"]*" name="android:/<attr name="android:/g;
    s/<dimen name="([^"]*)">([\d.]+%)<\/dimen>/<item type="fraction" name="$1">$2<\/item>/g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/gen -F $t/resources.ap_
rm $t/gen/org/miririx/urmicott/R.java
javac -nowarn -d $t/classes $(find $t/gen -name R.java)
