/*
 * Shows one page of category buttons. newInstance picks the categories for a page index and packs
 * them as BYMenuModel entries in the fragment arguments. onCreate reads them back into mModels,
 * and onCreateView binds each entry to the ImageView whose id it carries. Tapping a button plays a
 * short animation and then opens BilgiYagmuruActivity with that entry's BYType.
 */
package net.fenladex.thingsflow.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

import java.util.ArrayList;

import net.fenladex.thingsflow.R;
import net.fenladex.thingsflow.base.BaseFragment;
import net.fenladex.thingsflow.model.BYMenuModel;
import net.fenladex.thingsflow.model.BYType;
import net.fenladex.thingsflow.ui.activity.BilgiYagmuruActivity;

public class BYMenuFragment extends BaseFragment {

    public static final int menuDuration = 700;
    private static final String BUNDLE_LIST = "bundle_list";

    /**
     * Empty until onCreate reads the arguments. Without arguments, the view gets no images and no
     * click handlers.
     */
    private ArrayList<BYMenuModel> mModels = new ArrayList<>();

    /**
     * Pages 0, 1 and 2 hold six, five and four entries. Each entry pairs a drawable, the id of the
     * layout ImageView it is shown in, and the category that opens on tap. Slots need not be
     * contiguous: page 1 skips menu_5, and page 2 fills menu_1 to menu_4 with menu_4 listed before
     * menu_3. Any other index gives an empty list, so no ImageView is changed.
     */
    public static BYMenuFragment newInstance(int index) {

        BYMenuFragment fragment = new BYMenuFragment();
        Bundle bundle = new Bundle();
        ArrayList<BYMenuModel> list = new ArrayList<>();


        switch (index) {
            case 0:
                list.add(new BYMenuModel(R.drawable.harfler, R.id.imageView_bilgi_yagmuru_menu_1, BYType.HARFLER));
                list.add(new BYMenuModel(R.drawable.rakamlar, R.id.imageView_bilgi_yagmuru_menu_2, BYType.RAKAMLAR));
                list.add(new BYMenuModel(R.drawable.hayvanlar, R.id.imageView_bilgi_yagmuru_menu_3, BYType.HAYVANLAR));
                list.add(new BYMenuModel(R.drawable.hava_durumu, R.id.imageView_bilgi_yagmuru_menu_4, BYType.HAVA_DURUMU));
                list.add(new BYMenuModel(R.drawable.muzik, R.id.imageView_bilgi_yagmuru_menu_5, BYType.MUZIK));
                list.add(new BYMenuModel(R.drawable.okul, R.id.imageView_bilgi_yagmuru_menu_6, BYType.OKUL));
                break;
            case 1:
                list.add(new BYMenuModel(R.drawable.tasitlar, R.id.imageView_bilgi_yagmuru_menu_1, BYType.TASITLAR));
                list.add(new BYMenuModel(R.drawable.yemek, R.id.imageView_bilgi_yagmuru_menu_2, BYType.YEMEK));
                list.add(new BYMenuModel(R.drawable.yanginlar, R.id.imageView_bilgi_yagmuru_menu_3, BYType.YANGIN));
                list.add(new BYMenuModel(R.drawable.insaat, R.id.imageView_bilgi_yagmuru_menu_4, BYType.INSAAT));
                list.add(new BYMenuModel(R.drawable.medikal, R.id.imageView_bilgi_yagmuru_menu_6, BYType.MEDIKAL));
                break;
            case 2:
                list.add(new BYMenuModel(R.drawable.bayraklar, R.id.imageView_bilgi_yagmuru_menu_1, BYType.BAYRAKLAR));
                list.add(new BYMenuModel(R.drawable.meslekler, R.id.imageView_bilgi_yagmuru_menu_2, BYType.MESLEKLER));
                list.add(new BYMenuModel(R.drawable.ofis, R.id.imageView_bilgi_yagmuru_menu_4, BYType.OFIS));
                list.add(new BYMenuModel(R.drawable.ev_esyalari, R.id.imageView_bilgi_yagmuru_menu_3, BYType.EV_ESYALARI));
                break;
            default:
                break;
        }

        // The list travels as parcelables in the arguments, so onCreate gets it back when the
        // system recreates the fragment.
        bundle.putParcelableArrayList(BUNDLE_LIST, list);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mModels = getArguments().getParcelableArrayList(BUNDLE_LIST);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bilgi_yagmuru_menu, container, false);

        // Only the ImageViews named by mModels get an image, an entrance animation and a click
        // handler. The layout's other menu views are left as inflated.
        for (final BYMenuModel m : mModels) {
            final ImageView imageView = (ImageView) v.findViewById(m.imgViewId);

            YoYo.with(Techniques.BounceInDown).duration(menuDuration).playOn(imageView);

            imageView.setImageResource(m.imgResId);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    YoYo.with(Techniques.RubberBand).duration(menuDuration)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    // Disabled while the animation runs so that taps during it do
                                    // not start it again. onAnimationEnd enables the view again
                                    // right after starting the activity.
                                    imageView.setEnabled(false);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Launches only after the animation ends, carrying the tapped
                                    // entry's category under BilgiYagmuruActivity.BUNDLE_BY_TYPE.
                                    Intent intent = new Intent(getActivity(), BilgiYagmuruActivity.class);
                                    intent.putExtra(BilgiYagmuruActivity.BUNDLE_BY_TYPE, m.type);
                                    startActivity(intent);
                                    imageView.setEnabled(true);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).playOn(imageView);
                }
            });
        }

        return v;
    }

}
