/*
 * Names the side on which a quick guide element shows its arrow; QuickGuideElement makes only the
 * matching arrow visible.
 */
package eu.weldador.labcamera.utils;

public enum QuickGuideArrowDirection
{
    LEFT,
    UP,
    RIGHT,
    DOWN
}
