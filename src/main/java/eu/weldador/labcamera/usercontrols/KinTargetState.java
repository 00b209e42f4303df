package eu.weldador.labcamera.usercontrols;

/**
 * The axis a kin target uses; the axis button cycles X, Y, XY in this order.
 */
public enum KinTargetState {
    Target_X, Target_Y, Target_XY
}
