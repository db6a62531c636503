/*
 * Stand-in for libQualNdis.so, the Qualcomm NDIS driver library the program loads from
 * <working folder>/lib through com.common.ndisJni.QualNdisJni (no such device here).
 * It keeps one link state: ndis_connect starts "connecting" (1), which the next status query
 * turns into "connected" (2); ndis_disconnect makes it "disconnected" (4). Connect and disconnect
 * are recorded in $PHONEPAD_STUB_DIR/calls.log (default /tmp/phonepad-stubs). Nothing is dialled.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux \
 *            -o <working folder>/lib/libQualNdis.so QualNdis.c
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <sys/stat.h>

#define FD 7
static int status = 4;

static void record(const char *what, const char *apn)
{
    const char *dir = getenv("PHONEPAD_STUB_DIR");
    char path[512];
    FILE *f;
    if (dir == NULL) dir = "/tmp/phonepad-stubs";
    mkdir(dir, 0777);
    snprintf(path, sizeof path, "%s/calls.log", dir);
    f = fopen(path, "a");
    if (f == NULL) return;
    fprintf(f, "libQualNdis %s %s\n", what, apn ? apn : "");
    fclose(f);
}

JNIEXPORT jint JNICALL Java_com_common_ndisJni_QualNdisJni_ndis_1open(JNIEnv *env, jobject o)
{
    return FD;
}

JNIEXPORT jint JNICALL Java_com_common_ndisJni_QualNdisJni_ndis_1close(JNIEnv *env, jobject o, jint fd)
{
    return fd == FD ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_common_ndisJni_QualNdisJni_ndis_1get_1status(JNIEnv *env, jobject o, jint fd)
{
    int s = status;
    if (fd != FD) return -1;
    if (status == 1) status = 2;
    return s;
}

JNIEXPORT jint JNICALL Java_com_common_ndisJni_QualNdisJni_ndis_1disconnect(JNIEnv *env, jobject o, jint fd)
{
    if (fd != FD) return -1;
    status = 4;
    record("ndis_disconnect", NULL);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_common_ndisJni_QualNdisJni_ndis_1connect(JNIEnv *env, jobject o, jint fd,
        jstring apn, jstring user, jstring pass, jint auth, jint pdp)
{
    const char *a;
    if (fd != FD) return -1;
    a = apn ? (*env)->GetStringUTFChars(env, apn, NULL) : NULL;
    record("ndis_connect", a);
    if (a) (*env)->ReleaseStringUTFChars(env, apn, a);
    status = 1;
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_common_ndisJni_QualNdisJni_ndis_1get_1lib_1version(JNIEnv *env, jobject o, jint fd)
{
    return fd == FD ? (*env)->NewStringUTF(env, "QualNdis stand-in 1.0") : NULL;
}
