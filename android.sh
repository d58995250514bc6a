#!/usr/bin/env bash
# Run by Maven at generate-sources: the Android libraries' classes (copied flat: Maven can't resolve their
# POMs) into target/classes, R classes by Debian's aapt, and the native keys library by gcc.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
X=androidx
LIBS=$(echo $X.compose.runtime:runtime{,-saveable}-android:1.7.0:aar $X.compose.ui:ui{,-geometry,-graphics,-text,-unit,-util}-android:1.7.0:aar \
  $X.compose.foundation:foundation{,-layout}-android:1.7.0:aar $X.compose.animation:animation{,-core}-android:1.7.0:aar \
  $X.compose.material:material-ripple-android:1.7.0:aar $X.compose.material3:material3-android:1.3.1:aar \
  $X.activity:activity{,-compose}:1.9.0:aar $X.core:core{,-ktx}:1.13.1:aar $X.lifecycle:lifecycle-common-jvm:2.8.3:jar \
  $X.lifecycle:lifecycle-{runtime-android,viewmodel-android,viewmodel-savedstate,livedata-core,runtime-compose-android}:2.8.3:aar \
  $X.savedstate:savedstate:1.2.1:aar $X.arch.core:core-common:2.2.0:jar $X.arch.core:core-runtime:2.2.0:aar \
  $X.collection:collection-jvm:1.4.0:jar $X.annotation:annotation-jvm:1.8.0:jar $X.emoji2:emoji2:1.3.0:aar \
  $X.customview:customview-poolingcontainer:1.0.0:aar $X.graphics:graphics-path:1.0.1:aar $X.test:monitor:1.8.0:aar \
  com.android.volley:volley:1.2.1:aar com.jakewharton.timber:timber:5.0.1:aar \
  org.apache.httpcomponents:http{client:4.5.14,core:4.4.16}:jar)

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

JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p "$T/native"
# $KEYS: the -D options of the keys library's values (pom.xml)
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" $KEYS src/main/c/keys.c -o "$T/native/libkeys.so"
