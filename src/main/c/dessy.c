/*
 * dessy: the native black-and-white adjustment of DessyActivity.
 *
 * px holds h rows of w ARGB pixels. Each pixel becomes a grey made from a channel mix:
 * the red, green and blue sliders (amount, strength, smoothness, 0..100) raise the weight
 * of their channel over the usual luma weights 30/59/11. offset and opacity (the brightness
 * slider, 0..100) lift the grey, and hardness (0..100) raises the contrast around mid-grey.
 * Alpha is kept.
 */
#include <jni.h>

static int clamp255(int v) {
    return v < 0 ? 0 : (v > 255 ? 255 : v);
}

JNIEXPORT void JNICALL
Java_com_AI_photoEditor_removeBg_activities_DessyActivity_blackAndWhite(
        JNIEnv *env, jclass clazz, jintArray px, jint h, jint w, jint hardness, jint amount,
        jint strength, jint smoothness, jint offset, jint opacity) {
    jsize len = (*env)->GetArrayLength(env, px);
    jint count = h * w;
    if (count > len) {
        count = len;
    }
    /* Channel weights: luma 30/59/11, each raised by up to 100 by its slider. */
    int wr = 30 + amount;
    int wg = 59 + strength;
    int wb = 11 + smoothness;
    int sum = wr + wg + wb;
    if (sum <= 0) {
        sum = 1;
    }
    int lift = offset + opacity * 127 / 100;
    /* Contrast factor in hundredths: 100 (none) to 300 at hardness 100. */
    int contrast = 100 + hardness * 2;

    jint *pixels = (*env)->GetIntArrayElements(env, px, NULL);
    if (pixels == NULL) {
        return;
    }
    for (jint i = 0; i < count; i++) {
        unsigned int c = (unsigned int) pixels[i];
        int r = (c >> 16) & 0xff;
        int g = (c >> 8) & 0xff;
        int b = c & 0xff;
        int grey = (r * wr + g * wg + b * wb) / sum + lift;
        grey = clamp255((grey - 128) * contrast / 100 + 128);
        pixels[i] = (jint) ((c & 0xff000000u) | ((unsigned int) grey << 16) | ((unsigned int) grey << 8) | (unsigned int) grey);
    }
    (*env)->ReleaseIntArrayElements(env, px, pixels, 0);
}
