/*
 * Receives the edit field and its current text on Back.
 */
package eu.weldador.labcamera.usercontrols;

public interface EditTextImeBackListener {
    abstract public void onImeBack(EditTextWithKeyboardsEvent ctrl, String text);
}
