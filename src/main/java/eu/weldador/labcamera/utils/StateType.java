/*
 * Names webcam, image and video recording and processing states, plus Begin, None and NoCam, with
 * no fields or methods.
 */
package eu.weldador.labcamera.utils;

public enum StateType
{
    None,
    Begin,
    Webcam,
    Image,
    Video,
    VideoRecording,
    VideoRecorded,
    VideoProcessing,
    VideoProcessed,
    WebcamProcessing,
    WebcamProcessed,
    NoCam
}
