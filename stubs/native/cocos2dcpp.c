/*
 * Stand-in for the game's native library cocos2dcpp (the C++ half, not in this repo). Each
 * function IsutoriPenguin declares native only logs its call through android.util.Log with the
 * tag "cocos2dcpp", so a run can see that the scene, BGM or top screen was asked for.
 */
#include <jni.h>

static void logCall(JNIEnv *env, const char *what) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	if (log == NULL) {
		return;
	}
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	if (i != NULL) {
		(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
				(*env)->NewStringUTF(env, what));
	}
}

JNIEXPORT void JNICALL Java_jp_co_cyvabex_isutoripenguin_IsutoriPenguin_replaceScene(JNIEnv *env, jclass cls) {
	logCall(env, "replaceScene");
}

JNIEXPORT void JNICALL Java_jp_co_cyvabex_isutoripenguin_IsutoriPenguin_pauseBGM(JNIEnv *env, jclass cls) {
	logCall(env, "pauseBGM");
}

JNIEXPORT void JNICALL Java_jp_co_cyvabex_isutoripenguin_IsutoriPenguin_resumeBGM(JNIEnv *env, jclass cls) {
	logCall(env, "resumeBGM");
}

JNIEXPORT void JNICALL Java_jp_co_cyvabex_isutoripenguin_IsutoriPenguin_goToTop(JNIEnv *env, jclass cls) {
	logCall(env, "goToTop");
}
