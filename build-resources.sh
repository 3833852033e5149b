#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the copied AARs on the class paths, and
# links the app's resources with theirs by Debian's aapt into jp.pelleria.R and the resources apk
# that Robolectric runs the app on.
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aar/main/*.aar; do
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    if [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# AARs that only the tests use (androidx.test:monitor) go on the test class path alone.
for aar in "$target"/aar/test/*.aar; do
    [ -e "$target/aar/main/$(basename "$aar")" ] && continue
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*'
done

apk="$PWD/$target/resources.ap_"
aapt package -f --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --custom-package jp.pelleria --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -m -J "$target/generated-sources/r" -F "$apk"
echo "android_resource_apk=$apk" > "$target/test-classes/com/android/tools/test_config.properties"
