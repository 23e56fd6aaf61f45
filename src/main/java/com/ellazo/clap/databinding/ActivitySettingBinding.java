/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach each
 * one without looking it up by id again. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and pass its root to bind, or by calling bind directly on a
 * root they already have. bind resolves every required child id in a fixed order. It then either
 * builds the object with all references filled in or throws NullPointerException naming the first
 * id it could not find. Once built the object does not change: every field is final, and getRoot
 * returns the root that bind received.
 */
package com.ellazo.clap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellazo.clap.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view handed to bind, exposed only through getRoot. It is the layout's own root rather than
   * a child found by id, so no lookup checks it; bind only casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in bind's lookup order, so when several ids are absent and this is one of them, the
   * error names this one. A root that is not a ViewGroup yields no children to search, and the
   * error also names this id.
   */
  @NonNull
  public final CardView cvBack;

  /**
   * Typed as plain View, so bind accepts any view class under this id and performs no class check
   * for it.
   */
  @NonNull
  public final View dividerAdvanced;

  @NonNull
  public final View dividerBasic;

  @NonNull
  public final ImageView icBack;

  /**
   * Held as a plain View, so this class gives no typed access to any views inside it; anything
   * below it needs its own lookup.
   */
  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivAbout;

  /**
   * Eight ImageViews, ivArrowNext through ivArrowNext8, resolved one after another in bind. The
   * numeric suffix comes from the id names, and nothing in this class depends on it.
   */
  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final ImageView ivArrowNext2;

  @NonNull
  public final ImageView ivArrowNext3;

  @NonNull
  public final ImageView ivArrowNext4;

  @NonNull
  public final ImageView ivArrowNext5;

  @NonNull
  public final ImageView ivArrowNext6;

  @NonNull
  public final ImageView ivArrowNext7;

  @NonNull
  public final ImageView ivArrowNext8;

  @NonNull
  public final ImageView ivAutomation;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivClapSetting;

  @NonNull
  public final ImageView ivDontDetech;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final ImageView ivSettingSound;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSoundSensibility;

  /**
   * The lo-prefixed fields are all ConstraintLayout except loBanner, which is a LinearLayout. Each
   * declared type must match the class the layout uses for that id, because bind assigns each
   * lookup result to a variable of that type.
   */
  @NonNull
  public final ConstraintLayout loAbout;

  @NonNull
  public final ConstraintLayout loAutomation;

  @NonNull
  public final ConstraintLayout loBack;

  @NonNull
  public final LinearLayout loBanner;

  @NonNull
  public final ConstraintLayout loBattery;

  @NonNull
  public final ConstraintLayout loClapSetting;

  @NonNull
  public final ConstraintLayout loDontDetech;

  @NonNull
  public final ConstraintLayout loLanguage;

  @NonNull
  public final ConstraintLayout loPolicy;

  @NonNull
  public final ConstraintLayout loRating;

  @NonNull
  public final ConstraintLayout loSettingSound;

  @NonNull
  public final ConstraintLayout loShare;

  @NonNull
  public final ConstraintLayout loSoundSensibility;

  /**
   * FrameLayout is the only container type here other than ConstraintLayout, LinearLayout,
   * RelativeLayout and CardView, so changing this view's class in the layout means changing this
   * field, the constructor and bind together.
   */
  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Three SwitchCompat fields sit beside three plain View fields named viewOnOffSwitch…, which
   * bind resolves separately at the end of its lookups. This class itself links no pair of them.
   */
  @NonNull
  public final SwitchCompat onOffSwitchAutomation;

  @NonNull
  public final SwitchCompat onOffSwitchBattery;

  @NonNull
  public final SwitchCompat onOffSwitchDontDetech;

  /**
   * The field name is the camel-case form of the id rl_banner, the only id in this class whose
   * spelling differs from its field's.
   */
  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * Despite the prefix, these eleven are children found by id inside the layout; none of them is
   * this object's root, which stays in rootView and comes back from getRoot.
   */
  @NonNull
  public final ConstraintLayout rootAbout;

  @NonNull
  public final ConstraintLayout rootAutomation;

  @NonNull
  public final ConstraintLayout rootBattery;

  @NonNull
  public final ConstraintLayout rootClapSetting;

  /**
   * Spelled Detect, while loDontDetech, ivDontDetech, tvDontDetech and onOffSwitchDontDetech use
   * Detech. Each field name tracks its id exactly, so a rename must keep both spellings as they
   * are or change the layout ids as well.
   */
  @NonNull
  public final ConstraintLayout rootDontDetect;

  @NonNull
  public final ConstraintLayout rootLanguage;

  @NonNull
  public final ConstraintLayout rootPolicy;

  @NonNull
  public final ConstraintLayout rootRating;

  @NonNull
  public final ConstraintLayout rootSettingSound;

  @NonNull
  public final ConstraintLayout rootShare;

  @NonNull
  public final ConstraintLayout rootSoundSensibility;

  /**
   * Thirteen TextViews. tvAdvanced and tvBasic have no lo or root container of the same suffix
   * here; they pair by name only with dividerAdvanced and dividerBasic.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAdvanced;

  @NonNull
  public final TextView tvAutomation;

  @NonNull
  public final TextView tvBasic;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvClapSetting;

  @NonNull
  public final TextView tvDontDetech;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvSettingSound;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSoundSensibility;

  /**
   * Plain View references, and the last three lookups in bind. Whatever specific class the layout
   * gives these views is not checked here.
   */
  @NonNull
  public final View viewOnOffSwitchAutomation;

  @NonNull
  public final View viewOnOffSwitchBattery;

  @NonNull
  public final View viewOnOffSwitchDontDetech;

  /**
   * Called only from bind after every lookup has succeeded. Many neighbouring parameters share a
   * type, so a swap in order between bind's call and this list would still compile. For example,
   * swapping ivArrowNext2 and ivArrowNext3 would silently store each in the other's field.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBack,
      @NonNull View dividerAdvanced, @NonNull View dividerBasic, @NonNull ImageView icBack,
      @NonNull View include, @NonNull ImageView ivAbout, @NonNull ImageView ivArrowNext,
      @NonNull ImageView ivArrowNext2, @NonNull ImageView ivArrowNext3,
      @NonNull ImageView ivArrowNext4, @NonNull ImageView ivArrowNext5,
      @NonNull ImageView ivArrowNext6, @NonNull ImageView ivArrowNext7,
      @NonNull ImageView ivArrowNext8, @NonNull ImageView ivAutomation,
      @NonNull ImageView ivBattery, @NonNull ImageView ivClapSetting,
      @NonNull ImageView ivDontDetech, @NonNull ImageView ivLanguage, @NonNull ImageView ivPolicy,
      @NonNull ImageView ivRating, @NonNull ImageView ivSettingSound, @NonNull ImageView ivShare,
      @NonNull ImageView ivSoundSensibility, @NonNull ConstraintLayout loAbout,
      @NonNull ConstraintLayout loAutomation, @NonNull ConstraintLayout loBack,
      @NonNull LinearLayout loBanner, @NonNull ConstraintLayout loBattery,
      @NonNull ConstraintLayout loClapSetting, @NonNull ConstraintLayout loDontDetech,
      @NonNull ConstraintLayout loLanguage, @NonNull ConstraintLayout loPolicy,
      @NonNull ConstraintLayout loRating, @NonNull ConstraintLayout loSettingSound,
      @NonNull ConstraintLayout loShare, @NonNull ConstraintLayout loSoundSensibility,
      @NonNull FrameLayout nativeAds, @NonNull SwitchCompat onOffSwitchAutomation,
      @NonNull SwitchCompat onOffSwitchBattery, @NonNull SwitchCompat onOffSwitchDontDetech,
      @NonNull RelativeLayout rlBanner, @NonNull ConstraintLayout rootAbout,
      @NonNull ConstraintLayout rootAutomation, @NonNull ConstraintLayout rootBattery,
      @NonNull ConstraintLayout rootClapSetting, @NonNull ConstraintLayout rootDontDetect,
      @NonNull ConstraintLayout rootLanguage, @NonNull ConstraintLayout rootPolicy,
      @NonNull ConstraintLayout rootRating, @NonNull ConstraintLayout rootSettingSound,
      @NonNull ConstraintLayout rootShare, @NonNull ConstraintLayout rootSoundSensibility,
      @NonNull TextView tvAbout, @NonNull TextView tvAdvanced, @NonNull TextView tvAutomation,
      @NonNull TextView tvBasic, @NonNull TextView tvBattery, @NonNull TextView tvClapSetting,
      @NonNull TextView tvDontDetech, @NonNull TextView tvLanguage, @NonNull TextView tvPolicy,
      @NonNull TextView tvRating, @NonNull TextView tvSettingSound, @NonNull TextView tvShare,
      @NonNull TextView tvSoundSensibility, @NonNull View viewOnOffSwitchAutomation,
      @NonNull View viewOnOffSwitchBattery, @NonNull View viewOnOffSwitchDontDetech) {
    this.rootView = rootView;
    this.cvBack = cvBack;
    this.dividerAdvanced = dividerAdvanced;
    this.dividerBasic = dividerBasic;
    this.icBack = icBack;
    this.include = include;
    this.ivAbout = ivAbout;
    this.ivArrowNext = ivArrowNext;
    this.ivArrowNext2 = ivArrowNext2;
    this.ivArrowNext3 = ivArrowNext3;
    this.ivArrowNext4 = ivArrowNext4;
    this.ivArrowNext5 = ivArrowNext5;
    this.ivArrowNext6 = ivArrowNext6;
    this.ivArrowNext7 = ivArrowNext7;
    this.ivArrowNext8 = ivArrowNext8;
    this.ivAutomation = ivAutomation;
    this.ivBattery = ivBattery;
    this.ivClapSetting = ivClapSetting;
    this.ivDontDetech = ivDontDetech;
    this.ivLanguage = ivLanguage;
    this.ivPolicy = ivPolicy;
    this.ivRating = ivRating;
    this.ivSettingSound = ivSettingSound;
    this.ivShare = ivShare;
    this.ivSoundSensibility = ivSoundSensibility;
    this.loAbout = loAbout;
    this.loAutomation = loAutomation;
    this.loBack = loBack;
    this.loBanner = loBanner;
    this.loBattery = loBattery;
    this.loClapSetting = loClapSetting;
    this.loDontDetech = loDontDetech;
    this.loLanguage = loLanguage;
    this.loPolicy = loPolicy;
    this.loRating = loRating;
    this.loSettingSound = loSettingSound;
    this.loShare = loShare;
    this.loSoundSensibility = loSoundSensibility;
    this.nativeAds = nativeAds;
    this.onOffSwitchAutomation = onOffSwitchAutomation;
    this.onOffSwitchBattery = onOffSwitchBattery;
    this.onOffSwitchDontDetech = onOffSwitchDontDetech;
    this.rlBanner = rlBanner;
    this.rootAbout = rootAbout;
    this.rootAutomation = rootAutomation;
    this.rootBattery = rootBattery;
    this.rootClapSetting = rootClapSetting;
    this.rootDontDetect = rootDontDetect;
    this.rootLanguage = rootLanguage;
    this.rootPolicy = rootPolicy;
    this.rootRating = rootRating;
    this.rootSettingSound = rootSettingSound;
    this.rootShare = rootShare;
    this.rootSoundSensibility = rootSoundSensibility;
    this.tvAbout = tvAbout;
    this.tvAdvanced = tvAdvanced;
    this.tvAutomation = tvAutomation;
    this.tvBasic = tvBasic;
    this.tvBattery = tvBattery;
    this.tvClapSetting = tvClapSetting;
    this.tvDontDetech = tvDontDetech;
    this.tvLanguage = tvLanguage;
    this.tvPolicy = tvPolicy;
    this.tvRating = tvRating;
    this.tvSettingSound = tvSettingSound;
    this.tvShare = tvShare;
    this.tvSoundSensibility = tvSoundSensibility;
    this.viewOnOffSwitchAutomation = viewOnOffSwitchAutomation;
    this.viewOnOffSwitchBattery = viewOnOffSwitchBattery;
    this.viewOnOffSwitchDontDetech = viewOnOffSwitchDontDetech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout parameters from, so the
    // root's layout_width and layout_height attributes are not turned into LayoutParams. Passing
    // false keeps the null parent from ever being used for attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout's root rather than the
    // parent. The parent is still passed so that, when present, the root gets layout parameters
    // generated from it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attachment is done here by hand after inflation. A non-null parent is required whenever
    // attachToParent is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. A missing view therefore throws only after the root has
    // already been added to parent, and the parent keeps that child.
    return bind(root);
  }

  /**
   * Works on any root the caller already has, whether from inflate above or obtained some other
   * way. The root must be a ConstraintLayout and must contain every id looked up below, or this
   * method throws.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so that its id can be reported.
    int id;
    // The labeled break jumps over the return at the end of the block to the error code after it.
    // id is declared outside the block so that its last assigned value survives the jump. Example:
    // cvBack is found but dividerAdvanced is not, so id still holds R.id.dividerAdvanced when
    // control reaches the error code.
    missingId: {
      id = R.id.cvBack;
      // findChildViewById searches the root's children and their descendants and gives null when
      // nothing matches. The result is cast to CardView at this assignment, so a view of another
      // class under this id throws ClassCastException before the null check is reached.
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.dividerAdvanced;
      View dividerAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdvanced == null) {
        break missingId;
      }

      id = R.id.dividerBasic;
      View dividerBasic = ViewBindings.findChildViewById(rootView, id);
      if (dividerBasic == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivArrowNext;
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.ivArrowNext2;
      ImageView ivArrowNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext2 == null) {
        break missingId;
      }

      id = R.id.ivArrowNext3;
      ImageView ivArrowNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext3 == null) {
        break missingId;
      }

      id = R.id.ivArrowNext4;
      ImageView ivArrowNext4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext4 == null) {
        break missingId;
      }

      id = R.id.ivArrowNext5;
      ImageView ivArrowNext5 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext5 == null) {
        break missingId;
      }

      id = R.id.ivArrowNext6;
      ImageView ivArrowNext6 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext6 == null) {
        break missingId;
      }

      id = R.id.ivArrowNext7;
      ImageView ivArrowNext7 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext7 == null) {
        break missingId;
      }

      id = R.id.ivArrowNext8;
      ImageView ivArrowNext8 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext8 == null) {
        break missingId;
      }

      id = R.id.ivAutomation;
      ImageView ivAutomation = ViewBindings.findChildViewById(rootView, id);
      if (ivAutomation == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivClapSetting;
      ImageView ivClapSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivClapSetting == null) {
        break missingId;
      }

      id = R.id.ivDontDetech;
      ImageView ivDontDetech = ViewBindings.findChildViewById(rootView, id);
      if (ivDontDetech == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivPolicy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.ivRating;
      ImageView ivRating = ViewBindings.findChildViewById(rootView, id);
      if (ivRating == null) {
        break missingId;
      }

      id = R.id.ivSettingSound;
      ImageView ivSettingSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingSound == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSoundSensibility;
      ImageView ivSoundSensibility = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundSensibility == null) {
        break missingId;
      }

      id = R.id.loAbout;
      ConstraintLayout loAbout = ViewBindings.findChildViewById(rootView, id);
      if (loAbout == null) {
        break missingId;
      }

      id = R.id.loAutomation;
      ConstraintLayout loAutomation = ViewBindings.findChildViewById(rootView, id);
      if (loAutomation == null) {
        break missingId;
      }

      id = R.id.loBack;
      ConstraintLayout loBack = ViewBindings.findChildViewById(rootView, id);
      if (loBack == null) {
        break missingId;
      }

      id = R.id.loBanner;
      // This one lookup expects a LinearLayout; every other lo lookup expects a ConstraintLayout,
      // so the layout's class for this id cannot be swapped to match its neighbours without
      // changing this line.
      LinearLayout loBanner = ViewBindings.findChildViewById(rootView, id);
      if (loBanner == null) {
        break missingId;
      }

      id = R.id.loBattery;
      ConstraintLayout loBattery = ViewBindings.findChildViewById(rootView, id);
      if (loBattery == null) {
        break missingId;
      }

      id = R.id.loClapSetting;
      ConstraintLayout loClapSetting = ViewBindings.findChildViewById(rootView, id);
      if (loClapSetting == null) {
        break missingId;
      }

      id = R.id.loDontDetech;
      ConstraintLayout loDontDetech = ViewBindings.findChildViewById(rootView, id);
      if (loDontDetech == null) {
        break missingId;
      }

      id = R.id.loLanguage;
      ConstraintLayout loLanguage = ViewBindings.findChildViewById(rootView, id);
      if (loLanguage == null) {
        break missingId;
      }

      id = R.id.loPolicy;
      ConstraintLayout loPolicy = ViewBindings.findChildViewById(rootView, id);
      if (loPolicy == null) {
        break missingId;
      }

      id = R.id.loRating;
      ConstraintLayout loRating = ViewBindings.findChildViewById(rootView, id);
      if (loRating == null) {
        break missingId;
      }

      id = R.id.loSettingSound;
      ConstraintLayout loSettingSound = ViewBindings.findChildViewById(rootView, id);
      if (loSettingSound == null) {
        break missingId;
      }

      id = R.id.loShare;
      ConstraintLayout loShare = ViewBindings.findChildViewById(rootView, id);
      if (loShare == null) {
        break missingId;
      }

      id = R.id.loSoundSensibility;
      ConstraintLayout loSoundSensibility = ViewBindings.findChildViewById(rootView, id);
      if (loSoundSensibility == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.onOffSwitchAutomation;
      // The view under this id must be a SwitchCompat or a subclass of it. A framework
      // android.widget.Switch does not extend SwitchCompat and would fail the cast at this
      // assignment.
      SwitchCompat onOffSwitchAutomation = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchAutomation == null) {
        break missingId;
      }

      id = R.id.onOffSwitchBattery;
      SwitchCompat onOffSwitchBattery = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchBattery == null) {
        break missingId;
      }

      id = R.id.onOffSwitchDontDetech;
      SwitchCompat onOffSwitchDontDetech = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitchDontDetech == null) {
        break missingId;
      }

      // The only R.id name here containing an underscore. If this view is missing, the error
      // message ends in id/rl_banner, not in the field name.
      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.rootAbout;
      ConstraintLayout rootAbout = ViewBindings.findChildViewById(rootView, id);
      if (rootAbout == null) {
        break missingId;
      }

      id = R.id.rootAutomation;
      ConstraintLayout rootAutomation = ViewBindings.findChildViewById(rootView, id);
      if (rootAutomation == null) {
        break missingId;
      }

      id = R.id.rootBattery;
      ConstraintLayout rootBattery = ViewBindings.findChildViewById(rootView, id);
      if (rootBattery == null) {
        break missingId;
      }

      id = R.id.rootClapSetting;
      ConstraintLayout rootClapSetting = ViewBindings.findChildViewById(rootView, id);
      if (rootClapSetting == null) {
        break missingId;
      }

      // Same Detect spelling as the field; the other views in this group use Detech ids, so the
      // two spellings cannot be unified by editing only one side.
      id = R.id.rootDontDetect;
      ConstraintLayout rootDontDetect = ViewBindings.findChildViewById(rootView, id);
      if (rootDontDetect == null) {
        break missingId;
      }

      id = R.id.rootLanguage;
      ConstraintLayout rootLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rootLanguage == null) {
        break missingId;
      }

      id = R.id.rootPolicy;
      ConstraintLayout rootPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rootPolicy == null) {
        break missingId;
      }

      id = R.id.rootRating;
      ConstraintLayout rootRating = ViewBindings.findChildViewById(rootView, id);
      if (rootRating == null) {
        break missingId;
      }

      id = R.id.rootSettingSound;
      ConstraintLayout rootSettingSound = ViewBindings.findChildViewById(rootView, id);
      if (rootSettingSound == null) {
        break missingId;
      }

      id = R.id.rootShare;
      ConstraintLayout rootShare = ViewBindings.findChildViewById(rootView, id);
      if (rootShare == null) {
        break missingId;
      }

      id = R.id.rootSoundSensibility;
      ConstraintLayout rootSoundSensibility = ViewBindings.findChildViewById(rootView, id);
      if (rootSoundSensibility == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAdvanced;
      TextView tvAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanced == null) {
        break missingId;
      }

      id = R.id.tvAutomation;
      TextView tvAutomation = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomation == null) {
        break missingId;
      }

      id = R.id.tvBasic;
      TextView tvBasic = ViewBindings.findChildViewById(rootView, id);
      if (tvBasic == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvClapSetting;
      TextView tvClapSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvClapSetting == null) {
        break missingId;
      }

      id = R.id.tvDontDetech;
      TextView tvDontDetech = ViewBindings.findChildViewById(rootView, id);
      if (tvDontDetech == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvSettingSound;
      TextView tvSettingSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSound == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvSoundSensibility;
      TextView tvSoundSensibility = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundSensibility == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchAutomation;
      View viewOnOffSwitchAutomation = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchAutomation == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchBattery;
      View viewOnOffSwitchBattery = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchBattery == null) {
        break missingId;
      }

      id = R.id.viewOnOffSwitchDontDetech;
      // Getting past this check means all sixty-nine child lookups succeeded, in the same order as
      // the fields are declared.
      View viewOnOffSwitchDontDetech = ViewBindings.findChildViewById(rootView, id);
      if (viewOnOffSwitchDontDetech == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is some other ViewGroup class
      // but still contains every id fails with ClassCastException rather than the missing-view
      // message. The arguments follow the constructor's parameter order one to one.
      return new ActivitySettingBinding((ConstraintLayout) rootView, cvBack, dividerAdvanced,
          dividerBasic, icBack, include, ivAbout, ivArrowNext, ivArrowNext2, ivArrowNext3,
          ivArrowNext4, ivArrowNext5, ivArrowNext6, ivArrowNext7, ivArrowNext8, ivAutomation,
          ivBattery, ivClapSetting, ivDontDetech, ivLanguage, ivPolicy, ivRating, ivSettingSound,
          ivShare, ivSoundSensibility, loAbout, loAutomation, loBack, loBanner, loBattery,
          loClapSetting, loDontDetech, loLanguage, loPolicy, loRating, loSettingSound, loShare,
          loSoundSensibility, nativeAds, onOffSwitchAutomation, onOffSwitchBattery,
          onOffSwitchDontDetech, rlBanner, rootAbout, rootAutomation, rootBattery, rootClapSetting,
          rootDontDetect, rootLanguage, rootPolicy, rootRating, rootSettingSound, rootShare,
          rootSoundSensibility, tvAbout, tvAdvanced, tvAutomation, tvBasic, tvBattery,
          tvClapSetting, tvDontDetech, tvLanguage, tvPolicy, tvRating, tvSettingSound, tvShare,
          tvSoundSensibility, viewOnOffSwitchAutomation, viewOnOffSwitchBattery,
          viewOnOffSwitchDontDetech);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName returns the full package:type/entry form, so a missing dividerAdvanced
    // reports a name ending in id/dividerAdvanced. It throws Resources.NotFoundException instead
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and of both inflate overloads need no throws clause. Nothing
    // is returned on this path, so no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
