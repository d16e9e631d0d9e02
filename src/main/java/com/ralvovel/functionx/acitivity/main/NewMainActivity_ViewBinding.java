/*
 * Connects NewMainActivity's layout to its fields and click handling. The constructor looks up
 * each view by resource id in the given root view, stores it on the activity and attaches a
 * debounced listener that forwards to the activity's clickView. Some views get only a field, some
 * only a listener, and the rest get both. All lookups happen once, at construction, so the root
 * view must already hold the inflated layout. The fields and clickView are used directly on
 * target, so the language requires them to be accessible from this package.
 */
package com.ralvovel.functionx.acitivity.main;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FxBlurLayout;
import com.ralvovel.functionx.view.NoScrollViewPager;

import io.alterac.blurkit.BlurLayout;

public class NewMainActivity_ViewBinding implements Unbinder {
    /**
     * All binding work happens in this constructor. Nothing is looked up later.
     */
    public NewMainActivity_ViewBinding(final NewMainActivity target, View view) {
        // findRequiredViewAsType throws when the id is absent from view or the view has another
        // type. The quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        // A view that needs both a field and a listener is found once as a plain View. castView
        // then types it for the field, and the same instance gets the listener.
        View view2 = Utils.findRequiredView(view, R.id.ib_coin, "field 'ibCoin' and method 'clickView'");
        target.ibCoin = Utils.castView(view2, R.id.ib_coin, "field 'ibCoin'", ImageButton.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a double tap runs clickView once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.ib_dapp, "field 'ibDapp' and method 'clickView'");
        target.ibDapp = Utils.castView(view3, R.id.ib_dapp, "field 'ibDapp'", ImageButton.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        // The field name fabSelect differs from its id fab_select_transfer, so searching for one
        // name will not find the other.
        View view4 = Utils.findRequiredView(view, R.id.fab_select_transfer, "field 'fabSelect' and method 'clickView'");
        target.fabSelect = Utils.castView(view4, R.id.fab_select_transfer, "field 'fabSelect'", FloatingActionButton.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });

        View view5 = Utils.findRequiredView(view, R.id.fab_close, "field 'fabClose' and method 'clickView'");
        target.fabClose = Utils.castView(view5, R.id.fab_close, "field 'fabClose'", FloatingActionButton.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        // cardView, blurBgLayout, layoutBg, fxBlurLayout and viewPager are bound as fields only
        // and get no click listener.
        target.cardView = Utils.findRequiredViewAsType(view, R.id.mater_card, "field 'cardView'", MaterialCardView.class);
        View view6 = Utils.findRequiredView(view, R.id.rl_blur_layout, "field 'rlBlurLayout' and method 'clickView'");
        // rl_blur_layout is typed as the blurkit BlurLayout, so the layout must use that class or
        // the cast fails at runtime.
        target.rlBlurLayout = Utils.castView(view6, R.id.rl_blur_layout, "field 'rlBlurLayout'", BlurLayout.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        target.blurBgLayout = Utils.findRequiredViewAsType(view, R.id.bg_layout, "field 'blurBgLayout'", RelativeLayout.class);
        View view7 = Utils.findRequiredView(view, R.id.rl_network_view, "field 'rlNetworkView' and method 'clickView'");
        target.rlNetworkView = Utils.castView(view7, R.id.rl_network_view, "field 'rlNetworkView'", RelativeLayout.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        target.layoutBg = Utils.findRequiredViewAsType(view, R.id.layout_bg, "field 'layoutBg'", LinearLayout.class);
        target.fxBlurLayout = Utils.findRequiredViewAsType(view, R.id.main_layout_blur, "field 'fxBlurLayout'", FxBlurLayout.class);
        // The five views from here on get a listener but no field. Like every listener in this
        // constructor, each passes the clicked view to the same clickView method.
        View view10 = Utils.findRequiredView(view, R.id.layout_scan, "method 'clickView'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        View view11 = Utils.findRequiredView(view, R.id.layout_receive, "method 'clickView'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        View view12 = Utils.findRequiredView(view, R.id.layout_nearby, "method 'clickView'");
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        View view13 = Utils.findRequiredView(view, R.id.layout_swap, "method 'clickView'");
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
        View view14 = Utils.findRequiredView(view, R.id.layout_send, "method 'clickView'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickView(view);
            }
        });
    }

    /**
     * unbind has an empty body, so the fields and listeners set in the constructor stay on the
     * activity after it is called.
     */
    @Override
    public void unbind() {
    }
}
