#!/usr/bin/env bash
# Puts each AAR that Maven copied into $1/aar on the class path (the app's own into $1/classes,
# the tests' own into $1/test-classes) and compiles src/main/res with the app's AARs' res/ into
# R (under $1/generated-sources/r) and $1/resources.ap_, which Robolectric reads.
set -eu
out=$1 aars=$1/aar
res=() packages=()
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"
for aar in "$aars"/test/*.aar; do
    name=$(basename "$aar" .aar) dir=$aars/unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    classes=$out/test-classes
    if [ -e "$aars/main/$name.aar" ]; then
        classes=$out/classes
        [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
        [ ! -s "$dir/R.txt" ] || packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
    [ ! -e "$dir/classes.jar" ] || unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*'
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -F "$out/resources.ap_"
