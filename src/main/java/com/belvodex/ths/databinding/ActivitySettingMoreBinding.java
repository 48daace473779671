/*
 * Binds the activity_setting_more layout by finding each child view the screen needs by ID and
 * keeping it as a typed, non-null public field. inflate creates the layout and forwards its root
 * to bind, and bind can also be called directly on a root that already exists. Lookups run one
 * after another in a nested chain, each guarded by a null check. The first absent view ends the
 * chain with an exception that names its ID. The root itself fills two slots, rootView and
 * minePageContain, which therefore always hold the same LinearLayout.
 */
package com.belvodex.ths.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodex.ths.R;

public final class ActivitySettingMoreBinding implements ViewBinding {
    /**
     * Same object as minePageContain; this private field backs getRoot, while minePageContain
     * exposes the root as a public field.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Several RelativeLayout fields are paired in bind with a TextView looked up right after them
     * under the same stem, e.g. about_us then about_us_txt, or user_policy then user_policy_txt.
     */
    @NonNull
    public final RelativeLayout aboutUs;
    @NonNull
    public final TextView aboutUsTxt;
    @NonNull
    public final RelativeLayout cleanAccount;
    @NonNull
    public final TextView cleanAccountTxt;
    @NonNull
    public final RelativeLayout clearCash;
    @NonNull
    public final TextView clearCashTxt;
    @NonNull
    public final RelativeLayout gradeUs;
    @NonNull
    public final TextView gradeUsTxt;
    /**
     * The only ImageView in the set; its lookup is the last one before bind casts the root into
     * minePageContain.
     */
    @NonNull
    public final ImageView ivCheckVersion;
    /**
     * Not looked up by ID: bind fills it with the root view itself, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout minePageContain;
    @NonNull
    public final RelativeLayout privacyPolicy;
    @NonNull
    public final TextView privacyPolicyTxt;
    @NonNull
    public final RelativeLayout recommendToFriends;
    @NonNull
    public final TextView recommendToFriendsTxt;
    @NonNull
    public final RelativeLayout rlCheckVersion;
    @NonNull
    public final RelativeLayout rlPersonalInformation;
    @NonNull
    public final RelativeLayout rlPersonalInformationList;
    /**
     * The only ScrollView here; it is found by the sv_container ID under the root like the other
     * children, not taken from the root.
     */
    @NonNull
    public final ScrollView svContainer;
    @NonNull
    public final TextView tvCheckVersion;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView tvPersonalInformation;
    @NonNull
    public final TextView tvPersonalInformationList;
    @NonNull
    public final RelativeLayout userPolicy;
    @NonNull
    public final TextView userPolicyTxt;
    /**
     * Looked up last in bind; only once it is found is the object built.
     */
    @NonNull
    public final TextView versionValue;

    /**
     * Private and reached only from bind, which has already confirmed every argument is non-null.
     * The argument order must match the call at the end of bind: many parameters share a type, so
     * swapping two of them would still type-check but bind views to the wrong fields.
     */
    private ActivitySettingMoreBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutUs, @NonNull TextView aboutUsTxt, @NonNull RelativeLayout cleanAccount, @NonNull TextView cleanAccountTxt, @NonNull RelativeLayout clearCash, @NonNull TextView clearCashTxt, @NonNull RelativeLayout gradeUs, @NonNull TextView gradeUsTxt, @NonNull ImageView ivCheckVersion, @NonNull LinearLayout minePageContain, @NonNull RelativeLayout privacyPolicy, @NonNull TextView privacyPolicyTxt, @NonNull RelativeLayout recommendToFriends, @NonNull TextView recommendToFriendsTxt, @NonNull RelativeLayout rlCheckVersion, @NonNull RelativeLayout rlPersonalInformation, @NonNull RelativeLayout rlPersonalInformationList, @NonNull ScrollView svContainer, @NonNull TextView tvCheckVersion, @NonNull TextView tvLogout, @NonNull TextView tvNewVersion, @NonNull TextView tvPersonalInformation, @NonNull TextView tvPersonalInformationList, @NonNull RelativeLayout userPolicy, @NonNull TextView userPolicyTxt, @NonNull TextView versionValue) {
        this.rootView = rootView;
        this.aboutUs = aboutUs;
        this.aboutUsTxt = aboutUsTxt;
        this.cleanAccount = cleanAccount;
        this.cleanAccountTxt = cleanAccountTxt;
        this.clearCash = clearCash;
        this.clearCashTxt = clearCashTxt;
        this.gradeUs = gradeUs;
        this.gradeUsTxt = gradeUsTxt;
        this.ivCheckVersion = ivCheckVersion;
        this.minePageContain = minePageContain;
        this.privacyPolicy = privacyPolicy;
        this.privacyPolicyTxt = privacyPolicyTxt;
        this.recommendToFriends = recommendToFriends;
        this.recommendToFriendsTxt = recommendToFriendsTxt;
        this.rlCheckVersion = rlCheckVersion;
        this.rlPersonalInformation = rlPersonalInformation;
        this.rlPersonalInformationList = rlPersonalInformationList;
        this.svContainer = svContainer;
        this.tvCheckVersion = tvCheckVersion;
        this.tvLogout = tvLogout;
        this.tvNewVersion = tvNewVersion;
        this.tvPersonalInformation = tvPersonalInformation;
        this.tvPersonalInformationList = tvPersonalInformationList;
        this.userPolicy = userPolicy;
        this.userPolicyTxt = userPolicyTxt;
        this.versionValue = versionValue;
    }

    /**
     * Returns the LinearLayout passed as rootView, which is also the object held in
     * minePageContain.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySettingMoreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so no parent sets the root's layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySettingMoreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. A non-null viewGroup still lends layout params to the
        // root, and the optional attach happens on the next lines, so bind receives the layout's
        // root instead of the parent.
        View root = layoutInflater.inflate(R.layout.activity_setting_more, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true, or this throws a
            // NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingMoreBinding bind(@NonNull View view) {
        // id is updated right before every lookup, so it always names the view whose absence stops
        // the chain. For example, if about_us and about_us_txt are found but clean_account is not,
        // id is R.id.clean_account when the exception below is built.
        int id = R.id.about_us;
        // The cast applies to whatever view carries this ID; a view of another type throws
        // ClassCastException here instead of reaching the null check.
        RelativeLayout aboutUs = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.about_us);
        // Nesting grows by one level per lookup. Adding a view means inserting an id assignment, a
        // lookup and a null check at the matching point, and then passing the result to the
        // constructor in field order.
        if (aboutUs != null) {
            id = R.id.about_us_txt;
            TextView aboutUsTxt = (TextView) ViewBindings.findChildViewById(view, R.id.about_us_txt);
            if (aboutUsTxt != null) {
                id = R.id.clean_account;
                RelativeLayout cleanAccount = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.clean_account);
                if (cleanAccount != null) {
                    id = R.id.clean_account_txt;
                    TextView cleanAccountTxt = (TextView) ViewBindings.findChildViewById(view, R.id.clean_account_txt);
                    if (cleanAccountTxt != null) {
                        id = R.id.clear_cash;
                        RelativeLayout clearCash = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.clear_cash);
                        if (clearCash != null) {
                            id = R.id.clear_cash_txt;
                            TextView clearCashTxt = (TextView) ViewBindings.findChildViewById(view, R.id.clear_cash_txt);
                            if (clearCashTxt != null) {
                                id = R.id.grade_us;
                                RelativeLayout gradeUs = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.grade_us);
                                if (gradeUs != null) {
                                    id = R.id.grade_us_txt;
                                    TextView gradeUsTxt = (TextView) ViewBindings.findChildViewById(view, R.id.grade_us_txt);
                                    if (gradeUsTxt != null) {
                                        id = R.id.ivCheckVersion;
                                        ImageView ivCheckVersion = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCheckVersion);
                                        if (ivCheckVersion != null) {
                                            // The root is cast rather than looked up, between the
                                            // ivCheckVersion and privacy_policy checks, and id is
                                            // not changed for it. A root that is not a
                                            // LinearLayout therefore raises ClassCastException
                                            // instead of the missing-view exception.
                                            LinearLayout minePageContain = (LinearLayout) view;
                                            id = R.id.privacy_policy;
                                            RelativeLayout privacyPolicy = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.privacy_policy);
                                            if (privacyPolicy != null) {
                                                id = R.id.privacy_policy_txt;
                                                TextView privacyPolicyTxt = (TextView) ViewBindings.findChildViewById(view, R.id.privacy_policy_txt);
                                                if (privacyPolicyTxt != null) {
                                                    id = R.id.recommend_to_friends;
                                                    RelativeLayout recommendToFriends = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.recommend_to_friends);
                                                    if (recommendToFriends != null) {
                                                        id = R.id.recommend_to_friends_txt;
                                                        TextView recommendToFriendsTxt = (TextView) ViewBindings.findChildViewById(view, R.id.recommend_to_friends_txt);
                                                        if (recommendToFriendsTxt != null) {
                                                            id = R.id.rlCheckVersion;
                                                            RelativeLayout rlCheckVersion = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlCheckVersion);
                                                            if (rlCheckVersion != null) {
                                                                id = R.id.rl_personal_information;
                                                                RelativeLayout rlPersonalInformation = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_personal_information);
                                                                if (rlPersonalInformation != null) {
                                                                    id = R.id.rl_personal_information_list;
                                                                    RelativeLayout rlPersonalInformationList = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_personal_information_list);
                                                                    if (rlPersonalInformationList != null) {
                                                                        id = R.id.sv_container;
                                                                        ScrollView svContainer = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_container);
                                                                        if (svContainer != null) {
                                                                            id = R.id.tvCheckVersion;
                                                                            TextView tvCheckVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tvCheckVersion);
                                                                            if (tvCheckVersion != null) {
                                                                                id = R.id.tvLogout;
                                                                                TextView tvLogout = (TextView) ViewBindings.findChildViewById(view, R.id.tvLogout);
                                                                                if (tvLogout != null) {
                                                                                    id = R.id.tvNewVersion;
                                                                                    TextView tvNewVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tvNewVersion);
                                                                                    if (tvNewVersion != null) {
                                                                                        id = R.id.tv_personal_information;
                                                                                        TextView tvPersonalInformation = (TextView) ViewBindings.findChildViewById(view, R.id.tv_personal_information);
                                                                                        if (tvPersonalInformation != null) {
                                                                                            id = R.id.tv_personal_information_list;
                                                                                            TextView tvPersonalInformationList = (TextView) ViewBindings.findChildViewById(view, R.id.tv_personal_information_list);
                                                                                            if (tvPersonalInformationList != null) {
                                                                                                id = R.id.user_policy;
                                                                                                RelativeLayout userPolicy = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.user_policy);
                                                                                                if (userPolicy != null) {
                                                                                                    id = R.id.user_policy_txt;
                                                                                                    TextView userPolicyTxt = (TextView) ViewBindings.findChildViewById(view, R.id.user_policy_txt);
                                                                                                    if (userPolicyTxt != null) {
                                                                                                        id = R.id.version_value;
                                                                                                        TextView versionValue = (TextView) ViewBindings.findChildViewById(view, R.id.version_value);
                                                                                                        if (versionValue != null) {
                                                                                                            // minePageContain is passed twice, once as the root
                                                                                                            // and once for its own field; the other arguments
                                                                                                            // follow the field order from aboutUs through
                                                                                                            // versionValue.
                                                                                                            return new ActivitySettingMoreBinding(minePageContain, aboutUs, aboutUsTxt, cleanAccount, cleanAccountTxt, clearCash, clearCashTxt, gradeUs, gradeUsTxt, ivCheckVersion, minePageContain, privacyPolicy, privacyPolicyTxt, recommendToFriends, recommendToFriendsTxt, rlCheckVersion, rlPersonalInformation, rlPersonalInformationList, svContainer, tvCheckVersion, tvLogout, tvNewVersion, tvPersonalInformation, tvPersonalInformationList, userPolicy, userPolicyTxt, versionValue);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared exit for every failed null check. getResourceName converts the last id assigned
        // into a readable resource name for the message, and an id unknown to these resources
        // would raise Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
