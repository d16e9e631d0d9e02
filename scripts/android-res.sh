#!/usr/bin/env bash
# Puts the AARs that Maven copied (target/aars) on the class path and makes R with Debian's aapt:
# each AAR's classes.jar and libs/*.jar go into target/classes (test-only AARs into
# target/test-classes); aapt links src/main/res with every AAR's res into target/resources.ap_
# and writes R for the app, for each library package and for the other R packages the sources
# import (com.ralvovel.opensource, com.ralvovel.functionxTest, com.yt.tronadk).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target; X=$T/aars/x
rm -rf "$X" $T/generated-sources/r; mkdir -p "$X" $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for f in $T/aars/$scope/*.aar; do
    n=$(basename "$f" .aar); d=$X/$n
    [ -d "$d" ] && continue
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$dest" -x 'META-INF/*'; unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$dest"; } 2>/dev/null || true; done
    [ $scope = main ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    # edits that aapt v1 needs on the unpacked copy
    rm -rf "$d"/res/*-v3[0-9]* "$d"/res/*-v3[0-9]
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" name="\1">\2</item>#g' {} +
    find "$d/res" -name '*.xml' \( -path '*layout*' -o -path '*drawable*' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" com.ralvovel.opensource com.ralvovel.functionxTest com.yt.tronadk | sort -u | grep -vx com.ralvovel.functionx | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$extra" -F $T/resources.ap_
