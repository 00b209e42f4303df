/*
 * Shows the name, path, size text and modification date of one ModuleFileData in an untitled
 * dialog. The dialog closes on its OK text or on a touch outside. Views are bound through
 * ButterKnife right after the layout is set, and are filled once in the constructor.
 */
package eu.weldador.labcamera.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import eu.weldador.labcamera.R;
import eu.weldador.labcamera.beans.ModuleFileData;

import java.text.DateFormat;

public class FileInfoDialog extends Dialog {
    @BindView(R.id.info_filename)
    TextView mFileNameText;
    @BindView(R.id.info_modified)
    TextView mModifiedText;
    @BindView(R.id.info_filesize)
    TextView mFileSizeText;
    @BindView(R.id.info_location)
    TextView mLocationText;
    @BindView(R.id.info_ok)
    TextView mInfoOk;


    public FileInfoDialog(@NonNull Context context, ModuleFileData moduleFileData) {
        super(context);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.file_information_popup);
        setCanceledOnTouchOutside(true);
        // Binding must follow setContentView, since it searches the window's views.
        ButterKnife.bind(this);


        mFileNameText.setText(moduleFileData.mName);
        mLocationText.setText(moduleFileData.mPath);
        mFileSizeText.setText(moduleFileData.mFileSize);
        // Short date style in the default locale, so the order and separators of day, month and
        // year follow the device settings.
        java.text.DateFormat dateFormat = java.text.DateFormat.getDateInstance(DateFormat.SHORT);
        mModifiedText.setText(dateFormat.format(moduleFileData.mDate));

        // OK is wired here in code, not through the binding, so the binding class has no listener
        // to remove.
        mInfoOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
