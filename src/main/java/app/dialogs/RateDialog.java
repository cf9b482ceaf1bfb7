/*
 * Five-star rating dialog that also acts as the click listener for all five stars and the submit
 * button, so onClick branches on the view id. A star tap stores the rating, swaps the illustration
 * and texts, and repaints through updateStars. Submit then routes by rating. Four or five stars
 * opens the app's store listing with a view intent and records is_rated_2 in the APP preferences.
 * One to three stars opens an email chooser addressed to support. Zero shakes the rating bar
 * again.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.AI.photoEditor.removeBg.R;

public final class RateDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;
    /**
     * When true, the low-rating email path finishes the host activity instead of dismissing the
     * dialog.
     */
    public final boolean closeOnRate;
    public final ViewGroup ratingBar;
    /**
     * Chosen star count: 0 until a star is tapped, then 1 to 5.
     */
    public int rating;
    /**
     * Holds iStar1 to iStar5 in that order, so index i is star i+1 and updateStars can fill by
     * position.
     */
    public final ImageView stars[];
    public final ImageView animationView;
    public final TextView submitButton;
    public final TextView titleView;
    public final TextView messageView;

    public RateDialog(Activity ctx) {

        super(ctx);
        stars = new ImageView[5];
        activity = ctx;
        closeOnRate = false;
        // The content is set in the constructor rather than in onCreate, so every findViewById
        // below resolves at once and the final view fields can be assigned here.
        setContentView(R.layout.dialog_rate);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
        submitButton = (TextView) findViewById(R.id.tvSubmit);
        ratingBar = (ViewGroup) findViewById(R.id.eRatingBar);
        submitButton.setOnClickListener(this);
        animationView = (ImageView) findViewById(R.id.lottie);
        titleView = (TextView) findViewById(R.id.tvTitle);
        messageView = (TextView) findViewById(R.id.tvRate);
        ImageView iStar1 = (ImageView) findViewById(R.id.iStar1);
        ImageView iStar2 = (ImageView) findViewById(R.id.iStar2);
        ImageView iStar3 = (ImageView) findViewById(R.id.iStar3);
        ImageView iStar4 = (ImageView) findViewById(R.id.iStar4);
        ImageView iStar5 = (ImageView) findViewById(R.id.iStar5);
        iStar1.setOnClickListener(this);
        iStar2.setOnClickListener(this);
        iStar3.setOnClickListener(this);
        iStar4.setOnClickListener(this);
        iStar5.setOnClickListener(this);
        stars[0] = iStar1;
        stars[1] = iStar2;
        stars[2] = iStar3;
        stars[3] = iStar4;
        stars[4] = iStar5;
        // The bar shakes once on creation as a prompt; submitting with no star chosen replays the
        // same animation.
        ratingBar.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.shake));
        rating = 0;
    }

    /**
     * Fills the first rating stars and empties the rest, then labels the submit button. Worked
     * example: rating 3 gives ic_star_one to indexes 0 to 2 and ic_round_star to 3 and 4, and the
     * label becomes feedback.
     */
    public final void updateStars() {

        for (int i = 0; i < stars.length; i++) {

            if (i < rating) {
                stars[i].setImageResource(R.drawable.ic_star_one);
            } else {
                stars[i].setImageResource(R.drawable.ic_round_star);
            }
        }
        int i = rating;
        TextView textView = submitButton;
        // low ratings are routed to feedback instead of the store
        if (i < 4) {
            textView.setText(R.string.feedback);
        } else {
            textView.setText(R.string.Submit);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        // Any view other than submit is handled as a star tap. An id matching no star falls out of
        // the switch and changes nothing.
        if (id != R.id.tvSubmit) {

            TextView textView = messageView;
            TextView textView2 = titleView;
            ImageView imageView = animationView;

            switch (id) {

                // Ratings 1 to 3 share rating_title_1 and rating_text_1 and differ only in the
                // illustration; ratings 4 and 5 share rating_title_2 and rating_text_4. The rating
                // is stored before updateStars so the repaint reads the new value.
                case R.id.iStar1:

                    rating = 1;
                    imageView.setImageResource(R.drawable.rate_1);
                    textView2.setText(getContext().getResources().getString(R.string.rating_title_1));
                    textView.setText(getContext().getResources().getString(R.string.rating_text_1));
                    updateStars();
                    return;

                case R.id.iStar2:

                    rating = 2;
                    imageView.setImageResource(R.drawable.rate_2);
                    textView2.setText(getContext().getResources().getString(R.string.rating_title_1));
                    textView.setText(getContext().getResources().getString(R.string.rating_text_1));
                    updateStars();
                    return;

                case R.id.iStar3:

                    rating = 3;
                    imageView.setImageResource(R.drawable.rate_3);
                    textView2.setText(getContext().getResources().getString(R.string.rating_title_1));
                    textView.setText(getContext().getResources().getString(R.string.rating_text_1));
                    updateStars();
                    return;

                case R.id.iStar4:

                    rating = 4;
                    imageView.setImageResource(R.drawable.rate_4);
                    textView2.setText(getContext().getResources().getString(R.string.rating_title_2));
                    textView.setText(getContext().getResources().getString(R.string.rating_text_4));
                    updateStars();
                    return;

                case R.id.iStar5:

                    rating = 5;
                    imageView.setImageResource(R.drawable.rate_5);
                    textView2.setText(getContext().getResources().getString(R.string.rating_title_2));
                    textView.setText(getContext().getResources().getString(R.string.rating_text_4));
                    updateStars();
                    return;
            }
            return;
        }

        int rating2 = rating;
        Activity activity2 = activity;
        // The threshold of 4 matches updateStars, so this branch runs exactly when the button
        // reads Submit.
        if (rating2 >= 4) {

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.AI.photoEditor.removeBg"));
            activity2.startActivity(intent);
            // Preferences mode 0 is private, and apply writes in the background. Only this branch
            // sets the flag, so a low rating never marks the app as rated.
            SharedPreferences.Editor edit = activity2.getSharedPreferences("APP", 0).edit();
            edit.putBoolean("is_rated_2", true);
            edit.apply();
            dismiss();
        } else if (rating2 > 0) {

            Intent intent2 = new Intent("android.intent.action.SEND");
            // The message/rfc822 type limits the chooser to mail apps. The recipient is passed as
            // an array and the app name is used as the subject.
            intent2.setType("message/rfc822");
            intent2.putExtra("android.intent.extra.EMAIL", new String[]{"support@studio.example"});
            intent2.putExtra("android.intent.extra.SUBJECT", activity2.getString(com.karumi.dexter.R.string.app_name));
            activity2.startActivity(Intent.createChooser(intent2, "Send Email"));
            // The constructor sets closeOnRate to false, so this branch dismisses the dialog and
            // leaves the activity running.
            if (closeOnRate) {
                activity2.finish();
            } else {

                dismiss();
            }
        } else {

            // no star chosen yet: shake the rating bar as a hint
            Animation loadAnimation = AnimationUtils.loadAnimation(activity2, R.anim.shake);
            ratingBar.startAnimation(loadAnimation);
        }
    }
}
