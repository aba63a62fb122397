/*
 * Stand-in for com.dingmouren.colorpicker.ColorPickerDialog (dingmouren ColorPicker library,
 * not served by any registry here): a small working picker built from plain views.
 */
package com.dingmouren.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Colour picker dialog: a preview and one seek bar (0..255) for each of red, green and blue, with
 * Cancel and OK buttons. Colours are opaque (alpha 0xFF); alpha is not offered.
 */
public class ColorPickerDialog {

    private static final String[] CHANNEL_LABELS = {"R", "G", "B"};

    private final Dialog mDialog;
    private final OnColorPickerListener mListener;
    private final SeekBar[] mChannelBars = new SeekBar[3];
    private final View mPreview;
    private int mColor;

    /**
     * @param defaultColor   the colour shown first: a colour resource id (as the app passes), or
     *                       else a colour value
     * @param isSupportAlpha whether alpha could be picked; this picker always gives opaque colours
     */
    public ColorPickerDialog(Context context, int defaultColor, boolean isSupportAlpha,
            OnColorPickerListener listener) {
        mListener = listener;
        // Alpha is forced to 0xFF and isSupportAlpha is ignored; the library offers an alpha
        // control when it is true.
        mColor = Color.BLACK | resolveColor(context, defaultColor);
        mDialog = new Dialog(context);

        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        mPreview = new View(context);
        mPreview.setBackgroundColor(mColor);
        content.addView(mPreview, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        int[] channels = {Color.red(mColor), Color.green(mColor), Color.blue(mColor)};
        SeekBar.OnSeekBarChangeListener barListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < channels.length; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView label = new TextView(context);
            label.setText(CHANNEL_LABELS[i]);
            row.addView(label);
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress(channels[i]);
            bar.setOnSeekBarChangeListener(barListener);
            row.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            content.addView(row);
            mChannelBars[i] = bar;
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> mListener.onColorCancel(this));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            mListener.onColorConfirm(this, mColor);
            mDialog.dismiss();
        });
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);

        mDialog.setContentView(content);
    }

    /** The colour of resource {@code value}, or {@code value} itself when it names no colour resource. */
    private static int resolveColor(Context context, int value) {
        try {
            return context.getResources().getColor(value, context.getTheme());
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    /** Takes the colour from the seek bars, shows it and reports it. */
    private void updateColor() {
        mColor = Color.rgb(mChannelBars[0].getProgress(), mChannelBars[1].getProgress(),
                mChannelBars[2].getProgress());
        mPreview.setBackgroundColor(mColor);
        mListener.onColorChange(this, mColor);
    }

    /** Shows the dialog; returns this picker. */
    public ColorPickerDialog show() {
        mDialog.show();
        return this;
    }

    /** The dialog this picker shows. */
    public Dialog getDialog() {
        return mDialog;
    }
}
