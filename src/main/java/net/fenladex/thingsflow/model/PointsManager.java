/*
 * Draws a number as a row of digit images inside a given LinearLayout. There is one shared
 * instance. Each getInstance call replaces its stored context, and createPointContainer builds its
 * image views with that context, so the context from the latest getInstance call is the one used.
 */
package net.fenladex.thingsflow.model;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.fenladex.thingsflow.R;

public class PointsManager {

    private Context mContext;

    public static PointsManager getInstance(Context context) {
        ourInstance.mContext = context;
        return ourInstance;
    }

    private PointsManager() {
    }

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PointsManager ourInstance = new PointsManager();

    public LinearLayout createPointContainer(LinearLayout linearLayout, int point) {
        String pointStr = String.valueOf(point);
        // One slot per character of the decimal string.
        int[] digits = new int[pointStr.length()];

        // Clearing the layout first makes repeated calls replace the old digits instead of adding
        // to them.
        linearLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One image per decimal digit of the point value
        for (int i = 0; i < digits.length; i++) {
            // For example, 305 becomes "305", giving images for 3, 0 and 5. For a negative value,
            // the '-' character makes parseInt throw NumberFormatException.
            digits[i] = Integer.parseInt("" + pointStr.charAt(i));
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(getResId(digits[i]));
            linearLayout.addView(imageView);
        }

        return linearLayout;
    }

    private int getResId(int digit) {
        int result;

        switch (digit) {
            case 1:
                result = R.drawable._1;
                break;
            case 2:
                result = R.drawable._2;
                break;
            case 3:
                result = R.drawable._3;
                break;
            case 4:
                result = R.drawable._4;
                break;
            case 5:
                result = R.drawable._5;
                break;
            case 6:
                result = R.drawable._6;
                break;
            case 7:
                result = R.drawable._7;
                break;
            case 8:
                result = R.drawable._8;
                break;
            case 9:
                result = R.drawable._9;
                break;
            // Covers 0 and any value that is not a single digit from 1 to 9.
            default:
                result = R.drawable._0;
                break;
        }

        return result;
    }

}
