/*
 * RecyclerView adapter whose single viewType, fixed at construction, chooses both the row layout
 * and how ad content is placed. onCreateViewHolder inflates the row and stores its binding in the
 * shared holder field. onBindViewHolder, refreshAd, showAd and bindNativeAdContainer later cast
 * that field to the type the viewType implies. Ad rows take their ads from the AdManager
 * singleton: refreshAd requests or reuses a page banner, showAd attaches it according to its ad
 * class, and bindNativeAdContainer fills a pane with the library native ad. Text and playlist rows
 * bind entries from items.
 */
package ads.callback;

import app.util2.ScreenMetrics;
import base.BaseAdapter;
import app.ads2.RemoteConfigHelper;
import app.async.MultiBinding;
import app.holders.AppLinkHolder;
import app.holders.ClickHandler;
import app.holders.ContentViewHolder;
import app.music.binding.CardHeaderBinding;
import app.music.binding.DualFrameHolder;
import app.music.player.ClickListener;
import app.music.player.PurchaseManager;
import network.NetworkUtils;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import app.util2.AppHelpers;
import callback.AdRequestHolder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.applinks.a_2;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class NativeAdAdapter extends BaseAdapter {
    /**
     * Binding of the most recently created row, typed by viewType: RemoteConfigHelper for 0,
     * DualFrameHolder for 1, AdRequestHolder for 2, and the a_2 binding for any value above 3. For
     * 3 it is not assigned here, yet onBindViewHolder reads it as the PlaylistData, so it must be
     * set from outside before those rows bind.
     */
    public Object holder;
    /**
     * Fixed per instance; every switch in the adapter branches on it rather than on the
     * per-position type argument.
     */
    public final int viewType;

    public NativeAdAdapter(Context context, int i) {
        super(context);
        this.viewType = i;
    }

    /**
     * Returns without doing anything for every viewType.
     */
    private final void bindItem(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType)
        {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Type 1 binds nothing here; its pane is filled by bindNativeAdContainer, which reads the
        // DualFrameHolder created for that type.
        switch (this.viewType) {
            case 0:
                // Rebinding an ad row reloads only when its frame is empty, so a recycled row that
                // already shows an ad keeps it.
                RemoteConfigHelper remoteConfigHelper = (RemoteConfigHelper) this.holder;
                if (remoteConfigHelper != null) {
                    FrameLayout frameLayout = (FrameLayout) remoteConfigHelper.extra;
                    if (frameLayout.getChildCount() == 0) {
                        refreshAd();
                        return;
                    }
                }
                return;
            case 1:
                return;
            case 2:
                // Type 2 binds no data; it only attaches a click listener built with this adapter
                // and the holder.
                viewHolder.itemView.setOnClickListener(new ClickListener(this, false, viewHolder, 2));
                return;
            case 3:
                ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
                // Width -1 is MATCH_PARENT, and the height is 72dp converted to pixels.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, ScreenMetrics.dpToPx(72.0f));
                // When the list has more than one item, the last row gets an 88dp bottom margin;
                // with 5 items that is position 4. A single-item list and all other rows get a
                // zero bottom margin.
                if (this.items.size() > 1 && i == this.items.size() - 1) {
                    layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(88.0f));
                    contentViewHolder.itemView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(0.0f));
                    contentViewHolder.itemView.setLayoutParams(layoutParams);
                }
                MusicData musicData = (MusicData) this.items.get(i);
                // The playlist comes from the holder field, which for this type must already
                // contain a PlaylistData.
                contentViewHolder.bind((PlaylistData) this.holder, musicData);
                return;
            default:
                // Any other viewType shows its item as plain text, which is why ensurePlaceholder
                // adds a String.
                AppLinkHolder appLinkHolder = (AppLinkHolder) viewHolder;
                String text = (String) this.items.get(i);
                ((TextView) appLinkHolder.appLinkData.w).setText(text);
                return;
        }
    }

    /**
     * Fills the DualFrameHolder's rightPane with the library native ad. It hides the pane instead
     * when a purchase is processing, when no ad is loaded yet (which also starts a load) or when
     * the network is unavailable. It returns early when the holder is null or the pane already has
     * a child, so repeated calls do not replace an ad already shown.
     */
    public final void bindNativeAdContainer() {
        if (this.holder != null) {
            DualFrameHolder dualFrameHolder = (DualFrameHolder) this.holder;
            if (dualFrameHolder.rightPane.getChildCount() != 0) {
                return;
            }
            FrameLayout container = ((DualFrameHolder) this.holder).rightPane;
            if (PurchaseManager.getInstance().processing) {
                container.setVisibility(View.GONE);
            } else if (AdManager.getInstance().nativeAdLoader == null || AdManager.getInstance().nativeAdLoader.loadedAd == null) {
                AdManager.getInstance().loadLibraryNativeAd();
                container.removeAllViews();
                container.setVisibility(View.GONE);
            } else if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
                container.setVisibility(View.GONE);
            } else {
                View view = null;
                // Google native ads are rendered into a freshly inflated layout, while MaxNativeAd
                // reuses the view the loader already holds.
                if (AdManager.getInstance().nativeAdLoader.loadedAd instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) AdManager.getInstance().nativeAdLoader.loadedAd;
                    LayoutInflater from = LayoutInflater.from(MainApplication.instance.getApplicationContext());
                    View inflate = from.inflate(R.layout.ad_model_native, null, false);
                    // i tracks the id being looked up, so if any required view is missing, the
                    // exception below names the first one not found.
                    int i = R.id.native_ad_call_to_action;
                    AppCompatTextView callToAction = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.native_ad_call_to_action, inflate);
                    if (callToAction != null) {
                        i = R.id.native_ad_attribution;
                        AppCompatTextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.native_ad_attribution, inflate);
                        if (textView != null) {
                            i = R.id.native_ad_body;
                            AppCompatTextView textView2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.native_ad_body, inflate);
                            if (textView2 != null) {
                                i = R.id.native_ad_icon;
                                AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.native_ad_icon, inflate);
                                if (imageView != null) {
                                    i = R.id.native_call_to_action_layout;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) AppHelpers.findViewByIdDeep(R.id.native_call_to_action_layout, inflate);
                                    if (constraintLayout != null) {
                                        i = R.id.native_ad_headline;
                                        AppCompatTextView textView3 = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.native_ad_headline, inflate);
                                        if (textView3 != null) {
                                            NativeAdView nativeAdView = (NativeAdView) inflate;
                                            i = R.id.tvAd;
                                            // tvAd is only checked for presence; nothing is bound
                                            // to it.
                                            LinearLayoutCompat linearLayout = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.tvAd, inflate);
                                            if (linearLayout != null) {
                                                // Asset views are registered with the NativeAdView
                                                // before they are filled, so the getters below
                                                // return these same views.
                                                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.native_ad_headline));
                                                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.native_ad_body));
                                                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.native_ad_call_to_action));
                                                nativeAdView.setIconView(nativeAdView.findViewById(R.id.native_ad_icon));
                                                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                                                // A missing body or call to action becomes INVISIBLE
                                                // and keeps its layout space, whereas a missing icon
                                                // becomes GONE and gives its space up.
                                                if (nativeAd.getBody() == null) {
                                                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                                                } else {
                                                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                                                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                                                }
                                                if (nativeAd.getCallToAction() == null) {
                                                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                                                } else {
                                                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                                                    ((TextView) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                                }
                                                if (nativeAd.getIcon() == null) {
                                                    nativeAdView.getIconView().setVisibility(View.GONE);
                                                } else {
                                                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                                                    RequestManager requestManager = Glide.with(MainApplication.instance.getApplicationContext());
                                                    Uri uri = nativeAd.getIcon().getUri();
                                                    RequestBuilder<Drawable> builder = requestManager.as(Drawable.class);
                                                    // load(Uri) also applies the theme and signature of resource URIs
                                                    RequestBuilder<Drawable> load = builder.load(uri);
                                                    // The icon is center-cropped and rounded with a 4dp
                                                    // corner radius converted to pixels.
                                                    load.apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0f))))
                                                            .into((ImageView) nativeAdView.getIconView());
                                                }
                                                // The ad is bound only after every asset view has
                                                // been registered and filled.
                                                nativeAdView.setNativeAd(nativeAd);
                                                // Old children are removed before the new view is
                                                // added, so the pane holds at most one ad view.
                                                container.removeAllViews();
                                                container.setVisibility(View.VISIBLE);
                                                container.addView(nativeAdView);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when one of the lookups above returned null.
                    throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(i));
                }
                if (AdManager.getInstance().nativeAdLoader.loadedAd instanceof MaxNativeAd) {
                    PriorityAdLoader priorityAdLoader = AdManager.getInstance().nativeAdLoader;
                    if (priorityAdLoader != null) {
                        view = priorityAdLoader.nativeAdView;
                    }
                    try {
                        // A view can have only one parent, so it is detached from any previous
                        // container before it is added here.
                        ViewGroup viewGroup = (ViewGroup) view.getParent();
                        if (viewGroup != null) {
                            viewGroup.removeView(view);
                        }
                        container.removeAllViews();
                        container.setVisibility(View.VISIBLE);
                        container.addView(view);
                    } catch (IllegalStateException e) {
                        Log.e("mixad", e.getMessage(), e);
                        ViewGroup viewGroup2 = (ViewGroup) view.getParent();
                        if (viewGroup2 != null) {
                            viewGroup2.removeView(view);
                        }
                    } catch (Exception e2) {
                        Log.e("mixad", e2.getMessage(), e2);
                    }
                }
            }
        }
    }

    /**
     * Every viewType takes the same path: an empty list gets one empty String item and a full
     * refresh, and a non-empty list is left unchanged. The argument is not used.
     */
    public void ensurePlaceholder(Object obj) {
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                if (this.items.size() == 0) {
                    this.items.add("");
                    notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public int getItemCount() {
        // Type 1 always reports exactly one row, whatever items holds; other types use the base
        // adapter's count.
        switch (this.viewType) {
            case 1:
                return 1;
            default:
                return super.getItemCount();
        }
    }

    /**
     * Shows or requests a page banner for a type 0 row. While a purchase is processing, the ad
     * frame is cleared and hidden and nothing is requested.
     */
    public final void refreshAd() {
        if (PurchaseManager.getInstance().processing) {
            if (this.holder != null) {
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).removeAllViews();
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).setVisibility(View.GONE);
                return;
            }
            return;
        }
        // On every non-purchase path a load request is issued first, with a forwarder tagged 0,
        // before the loader state is checked.
        AdManager.getInstance().loadPageBannerAd(new AdLoadForwarder(this, 0));
        if (AdManager.getInstance().pageBannerLoader != null) {
            // A loaded ad is shown at once. While loading, the loader's callback is replaced with
            // a forwarder built with this adapter. An idle or absent loader gets another request
            // with a differently tagged forwarder.
            if (AdManager.getInstance().pageBannerLoader.isLoaded) {
                showAd(AdManager.getInstance().pageBannerLoader.loadedAd);
            } else if (AdManager.getInstance().pageBannerLoader.isLoading) {
                // Assignment replaces any callback already set on the loader rather than adding to
                // it.
                AdManager.getInstance().pageBannerLoader.callback = new AdLoadForwarder(this, 1);
            } else {
                AdManager.getInstance().loadPageBannerAd(new AdLoadForwarder(this, 2));
            }
        } else {
            AdManager.getInstance().loadPageBannerAd(new AdLoadForwarder(this, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                // The numbered cases inflate with the parent and attachToRoot false, so
                // RecyclerView attaches the view itself; the default case passes no parent.
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_native_ad, viewGroup, false);
                if (inflate == null) {
                    throw new NullPointerException("rootView");
                }
                ViewGroup frameLayout = (FrameLayout) inflate;
                // The same frame is passed in two positions; its extra is the FrameLayout that
                // refreshAd and showAd fill.
                this.holder = new RemoteConfigHelper(frameLayout, false, frameLayout, 13);
                // An ad is requested as soon as the row is created if its frame has no child.
                if (frameLayout.getChildCount() == 0) {
                    refreshAd();
                }
                return new AdViewHolder((FrameLayout) ((RemoteConfigHelper) this.holder).source);
            case 1:
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_pager_library_ad, viewGroup, false);
                if (inflate2 == null) {
                    throw new NullPointerException("rootView");
                }
                FrameLayout frameLayout2 = (FrameLayout) inflate2;
                // The same frame is passed twice, and the holder stays in the field so that
                // bindNativeAdContainer can reach its pane later.
                this.holder = new DualFrameHolder(frameLayout2, frameLayout2);
                return new AdViewHolder(((DualFrameHolder) this.holder).leftPane);
            case 2:
                View inflate3 = LayoutInflater.from(this.context).inflate(R.layout.tv_ad_request, viewGroup, false);
                if (inflate3 == null) {
                    throw new NullPointerException("rootView");
                }
                LinearLayout linearLayout = (LinearLayout) inflate3;
                this.holder = new AdRequestHolder(linearLayout, 8);
                return new AdViewHolder((LinearLayout) ((AdRequestHolder) this.holder).root);
            case 3:
                Context context = this.context;
                View inflate4 = LayoutInflater.from(context).inflate(R.layout.tv_holder_text, viewGroup, false);
                // Same missing-view pattern as above: i2 holds the id currently being resolved.
                int i2 = R.id.playlistIcon;
                AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.playlistIcon, inflate4);
                if (imageView != null) {
                    i2 = R.id.title;
                    AppCompatTextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, inflate4);
                    if (textView != null) {
                        i2 = R.id.text;
                        AppCompatTextView textView2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.text, inflate4);
                        if (textView2 != null) {
                            CardHeaderBinding cardHeaderBinding = new CardHeaderBinding((ConstraintLayout) inflate4, imageView, textView, textView2);
                            ContentViewHolder contentViewHolder = new ContentViewHolder((ConstraintLayout) inflate4);
                            // The holder gets the context and binding directly; a row click goes
                            // to a listener built with the adapter's clickHandler, and the icon
                            // gets its own handler.
                            contentViewHolder.context = context;
                            contentViewHolder.binding = cardHeaderBinding;
                            contentViewHolder.itemView.setOnClickListener(new ClickListener(contentViewHolder, false, this.clickHandler, 29));
                            imageView.setOnClickListener(new ClickHandler(0, contentViewHolder, context));
                            return contentViewHolder;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(i2));
            default:
                // Inflated without a parent, so the row gets no layout params from the
                // RecyclerView at inflation time.
                View inflate5 = LayoutInflater.from(this.context).inflate(R.layout.tv_holder_app_link, null, false);
                FrameLayout frameLayout3 = (FrameLayout) inflate5;
                TextView textView3 = (TextView) AppHelpers.findViewByIdDeep(R.id.tv_applink_tips, inflate5);
                if (textView3 == null) {
                    throw new NullPointerException("Missing required view with ID: " + inflate5.getResources().getResourceName(R.id.tv_applink_tips));
                }
                this.holder = new a_2(frameLayout3, frameLayout3, textView3, false, 16);
                a_2 appLinkBinding = (a_2) this.holder;
                // The holder keeps the binding so that onBindViewHolder can set the text on its w
                // view.
                AppLinkHolder appLinkHolder = new AppLinkHolder((FrameLayout) appLinkBinding.u_3);
                appLinkHolder.appLinkData = appLinkBinding;
                return appLinkHolder;
        }
    }

    /**
     * Replaces the type 0 row's frame content with the given ad, choosing the container by the
     * ad's class. Any exception, such as the holder not being a RemoteConfigHelper, is logged and
     * leaves the frame as it was at that point.
     */
    public final void showAd(Object obj) {
        if (this.context == null) {
            return;
        }
        try {
            ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).removeAllViews();
            if (obj instanceof com.google.android.gms.ads.nativead.NativeAd) {
                // Google native ads go into a template view with default styles, and the
                // template's outer layout is what gets added.
                MultiBinding multiInflate = MultiBinding.inflateTemplateView(LayoutInflater.from(this.context));
                TemplateView nativeTemplateView = (TemplateView) multiInflate.secondary;
                nativeTemplateView.setStyles(new NativeTemplateStyle());
                nativeTemplateView.setNativeAd((com.google.android.gms.ads.nativead.NativeAd) obj);
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).addView((LinearLayout) multiInflate.primary);
            } else if (obj instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) obj;
                // TopOn native ads are shown only in express form; otherwise nothing is added, but
                // the frame is still made visible below.
                if (nativeAd != null && nativeAd.isNativeExpress()) {
                    MultiBinding nativeAdRenderer2 = MultiBinding.inflateNativeAdView(LayoutInflater.from(this.context));
                    ATNativeView nativeView = (ATNativeView) nativeAdRenderer2.secondary;
                    // The express ad is rendered into the ATNativeView and prepared before its
                    // outer view is added to the frame.
                    nativeAd.renderAdContainer(nativeView, null);
                    nativeAd.prepare(nativeView, new ATNativePrepareExInfo());
                    ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).addView((ATNativeView) nativeAdRenderer2.primary);
                }
            } else if (obj instanceof MaxNativeAd) {
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).addView(AdManager.getInstance().pageBannerLoader.nativeAdView);
            } else if (obj instanceof AdView) {
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).addView((AdView) obj);
            } else if (obj instanceof MaxAdView) {
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).addView((MaxAdView) obj);
            } else if (obj instanceof ATBannerView) {
                ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).addView((ATBannerView) obj);
            }
            ((FrameLayout) ((RemoteConfigHelper) this.holder).extra).setVisibility(View.VISIBLE);
            // Clearing both flags makes the next refreshAd take the request path instead of
            // showing this same ad again.
            AdManager.getInstance().pageBannerLoader.isLoaded = false;
            AdManager.getInstance().pageBannerLoader.isLoading = false;
        } catch (Exception e) {
            Log.e("mixad", e.getMessage(), e);
        }
    }
}
