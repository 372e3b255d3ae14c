/*
 * Stand-in for the SmartRate library, which no registry here serves: a dialog in the given colours
 * where the user picks 1 to 5 stars and confirms; the callback gets the stars picked.
 */
package guy4444.smartrate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

public class SmartRate {

    public interface CallBack_UserRating {
        void userRating(int rating);
    }

    public static void Rate(Activity activity, int mainColor, int backgroundColor, final CallBack_UserRating callBack) {
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setRating(1);
        stars.setProgressTintList(ColorStateList.valueOf(mainColor));
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(backgroundColor);
        frame.addView(stars, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setView(frame)
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.userRating((int) stars.getRating());
                    }
                })
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mainColor);
    }
}
