#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aar, puts their classes on the class paths, compiles the resources with Debian's aapt
# into R.java and target/resources.ap_, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
base=$(pwd)
target=$base/target
rm -rf "$target/aar-x" "$target/test-aar-classes" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-aar-classes" "$target/generated-sources/r" \
         "$target/test-classes/com/android/tools"

res_dirs=(-S "$base/src/main/res")
packages=()
unpack() { # scope, classes folder
    for aar in "$target/aar/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$target/aar-x/$1/$(basename "$aar" .aar)
        mkdir -p "$dir"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && jar xf "$jar")
        done
        rm -rf "$2/META-INF"
        if [ "$1" = main ]; then
            if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=(-S "$dir/res"); fi
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack main "$target/classes"
unpack test "$target/test-aar-classes"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_dirs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.example.dell.buisness_card_reader
EOF
