#!/usr/bin/env bash
# Build step run by Maven at generate-sources: copies the Android libraries flat (Maven can't resolve
# their POMs transitively), unpacks their classes into target/classes, makes the R classes of the app
# and of every library with Debian's aapt, and builds the native keys library with gcc.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
LIBS="androidx.compose.runtime:runtime-android:1.7.0:aar androidx.compose.runtime:runtime-saveable-android:1.7.0:aar
androidx.compose.ui:ui-android:1.7.0:aar androidx.compose.ui:ui-geometry-android:1.7.0:aar
androidx.compose.ui:ui-graphics-android:1.7.0:aar androidx.compose.ui:ui-text-android:1.7.0:aar
androidx.compose.ui:ui-unit-android:1.7.0:aar androidx.compose.ui:ui-util-android:1.7.0:aar
androidx.compose.foundation:foundation-android:1.7.0:aar androidx.compose.foundation:foundation-layout-android:1.7.0:aar
androidx.compose.animation:animation-android:1.7.0:aar androidx.compose.animation:animation-core-android:1.7.0:aar
androidx.compose.material:material-ripple-android:1.7.0:aar androidx.compose.material3:material3-android:1.3.1:aar
androidx.activity:activity:1.9.0:aar androidx.activity:activity-compose:1.9.0:aar
androidx.core:core:1.13.1:aar androidx.core:core-ktx:1.13.1:aar androidx.lifecycle:lifecycle-common-jvm:2.8.3:jar
androidx.lifecycle:lifecycle-runtime-android:2.8.3:aar androidx.lifecycle:lifecycle-viewmodel-android:2.8.3:aar
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.3:aar androidx.lifecycle:lifecycle-livedata-core:2.8.3:aar
androidx.lifecycle:lifecycle-runtime-compose-android:2.8.3:aar androidx.savedstate:savedstate:1.2.1:aar
androidx.arch.core:core-common:2.2.0:jar androidx.arch.core:core-runtime:2.2.0:aar
androidx.collection:collection-jvm:1.4.0:jar androidx.annotation:annotation-jvm:1.8.0:jar
androidx.emoji2:emoji2:1.3.0:aar androidx.customview:customview-poolingcontainer:1.0.0:aar
androidx.graphics:graphics-path:1.0.1:aar androidx.test:monitor:1.8.0:aar
com.android.volley:volley:1.2.1:aar com.jakewharton.timber:timber:5.0.1:aar
org.apache.httpcomponents:httpclient:4.5.14:jar org.apache.httpcomponents:httpcore:4.4.16:jar"

if [ ! -f "$T/libs/.done" ]; then
  deps=""
  for a in $LIBS; do
    IFS=: read -r g n v t <<< "$a"
    deps+="<dependency><groupId>$g</groupId><artifactId>$n</artifactId><version>$v</version><type>$t</type>"
    deps+="<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  mkdir -p "$T/libs" "$T/classes"
  echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>$deps</dependencies></project>" > "$T/libs.pom"
  mvn -q -B -f "$T/libs.pom" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory="$T/libs"
  for f in "$T"/libs/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    unzip -q -o "$d/classes.jar" -d "$T/classes"
    v=$d/res/values/values.xml
    # aapt 10 can't read <id/> elements nor android:lStar
    [ -f "$v" ] && sed -i -e 's/<id name=/<item type="id" name=/g' -e '/android:lStar/d' "$v"
  done
  for f in "$T"/libs/*.jar; do unzip -q -o "$f" -d "$T/classes"; done
  touch "$T/libs/.done"
fi

res=() pkgs=()
for d in "$T"/aar/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf "$T/r" && mkdir -p "$T/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" -J "$T/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
mkdir -p "$T/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=telbetro.akehs.com\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/classes/com/android/tools/test_config.properties"

JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$T/native"
# shellcheck disable=SC2086 # KEYS_DEFS holds several -D options
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" $KEYS_DEFS src/main/c/keys.c -o "$T/native/libkeys.so"
