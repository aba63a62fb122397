/*
 * Stand-in for com.dingmouren.colorpicker.OnColorPickerListener (dingmouren ColorPicker library,
 * not served by any registry here).
 */
package com.dingmouren.colorpicker;

/**
 * What a {@link ColorPickerDialog} reports: cancel, every change of the colour, and the confirmed
 * colour.
 */
public interface OnColorPickerListener {

    void onColorCancel(ColorPickerDialog dialog);

    void onColorChange(ColorPickerDialog dialog, int color);

    void onColorConfirm(ColorPickerDialog dialog, int color);
}
