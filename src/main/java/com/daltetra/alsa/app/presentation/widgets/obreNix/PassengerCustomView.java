/*
 * A passenger row showing an avatar, a name and a second line, with delete and edit icons. Icon
 * taps arrive through the @OnClick methods and go to the PassengerActionListener. A tap on the
 * whole row goes to a PassengerListener installed directly as the view's click listener. The two
 * listeners are separate, so setting one does not replace the other.
 */
package com.daltetra.alsa.app.presentation.widgets.obreNix;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;

public class PassengerCustomView extends BaseCustomView {

    public interface PassengerActionListener {
        void onDeleteRequested();

        void onEditRequested();
    }

    public interface PassengerListener {
        void onPassengerClick();
    }

    /**
     * Must be set before either icon is tapped, since onClickDelete and onClickEdit call it
     * without a null check.
     */
    private PassengerActionListener listener;

    //region @BindView
    @BindView(R.id.name_avatar_view)
    NameAvatarView nameAvatarView;
    @BindView(R.id.text_passenger_name)
    AppCompatTextView textPassengerName;
    @BindView(R.id.text_passenger_document)
    AppCompatTextView textPassengerDocument;
    @BindView(R.id.image_delete)
    AppCompatImageView imageDelete;
    @BindView(R.id.image_edit)
    AppCompatImageView imageEdit;

    //endregion

    public PassengerCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.custom_view_passenger;
    }

    @Override
    protected void setupViews() {
        nameAvatarView.setBackgroundResource(R.drawable.circle_blue_gray_500);
        nameAvatarView.setTextColor(R.color.white_smoke);
    }

    public void setPassengerAvatar(String avatar) {
        this.nameAvatarView.setTextAvatar(avatar);
    }

    public void setPassengerName(String name) {
        this.textPassengerName.setText(name);
    }

    public void setPassengerDocument(String document) {
        this.textPassengerDocument.setText(document);
    }

    public void setListener(PassengerActionListener listener) {
        this.listener = listener;
    }

    /** A tap on the row reports the passenger clicked. */
    public void setListener(PassengerListener listener) {
        // The listener is captured by the lambda rather than stored, and a null listener throws
        // only when the row is tapped.
        setOnClickListener(view -> listener.onPassengerClick());
    }

    /** The passenger's type, on the line under the name. */
    public void setPassengerType(String type) {
        // Writes the same text view as setPassengerDocument, so whichever is called last is shown.
        this.textPassengerDocument.setText(type);
    }

    public void hideActions() {
        // INVISIBLE keeps the icons' space, so the row's layout does not shift.
        imageDelete.setVisibility(INVISIBLE);
        imageEdit.setVisibility(INVISIBLE);
    }

    @OnClick(R.id.image_delete)
    void onClickDelete() {
        this.listener.onDeleteRequested();
    }

    @OnClick(R.id.image_edit)
    void onClickEdit() {
        this.listener.onEditRequested();
    }
}
