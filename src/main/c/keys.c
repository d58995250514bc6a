/* The app's native keys library: the values SystemManager.Base reads, set by the build (see pom.xml). */
#include <jni.h>

#define KEY(name, value) \
    JNIEXPORT jstring JNICALL Java_telbetro_akehs_com_domain_SystemManager_00024Base_##name(JNIEnv *env, jobject self) { \
        return (*env)->NewStringUTF(env, value); \
    }

KEY(getBaseUrl, BASE_URL)
KEY(getErrorUrl, ERROR_URL)
KEY(getUrlHash, URL_HASH)
KEY(getIvParameter, IV_PARAMETER)
KEY(getToken, TOKEN)
