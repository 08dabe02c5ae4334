/*
 * Resolves data binding objects for the app's twenty layouts and translates between layout ids,
 * layout root tags and binding variable names. A layout resource id is first narrowed to a local
 * number from 1 to 20 by a sparse table. A switch on that number then checks the root view's tag
 * and constructs the matching binding class. Two nested lookup tables, filled in static
 * initializers, serve the reverse directions: tag string to layout id, and variable id to variable
 * name. The tag strings appear both in the switch and in the tag table, so the two must stay
 * identical for getLayoutId and getDataBinder to agree.
 */
package co.kr.norsaro.commu.cyberapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.kr.norsaro.commu.cyberapp.databinding.ActivityCertificateConfirmBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivityCertificateImportBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivityCertificateListBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLectureDetailBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLectureListBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLecturePlayBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivityLoginBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.ActivitySplashBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.DialogAttendanceAlertBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.DialogLoadingBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.DialogMultiTextAlertBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.DialogMultiTextConfirmBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.DialogSingleTextAlertBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowCertificateBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureAttendBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureClassBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureClearBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureContentBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureDetailBindingImpl;
import co.kr.norsaro.commu.cyberapp.databinding.RowLectureUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers with null or 0 when an input is not one of this module's layouts or
 * variables; it throws only when a known layout arrives with a missing or mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so 0
   * means the layout is not handled here. Each constant must stay unique and match one case in the
   * switch below.
   */
  private static final int LAYOUT_ACTIVITYCERTIFICATECONFIRM = 1;

  private static final int LAYOUT_ACTIVITYCERTIFICATEIMPORT = 2;

  private static final int LAYOUT_ACTIVITYCERTIFICATELIST = 3;

  private static final int LAYOUT_ACTIVITYLECTUREDETAIL = 4;

  private static final int LAYOUT_ACTIVITYLECTURELIST = 5;

  private static final int LAYOUT_ACTIVITYLECTUREPLAY = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_DIALOGATTENDANCEALERT = 9;

  private static final int LAYOUT_DIALOGLOADING = 10;

  private static final int LAYOUT_DIALOGMULTITEXTALERT = 11;

  private static final int LAYOUT_DIALOGMULTITEXTCONFIRM = 12;

  private static final int LAYOUT_DIALOGSINGLETEXTALERT = 13;

  private static final int LAYOUT_ROWCERTIFICATE = 14;

  private static final int LAYOUT_ROWLECTUREATTEND = 15;

  private static final int LAYOUT_ROWLECTURECLASS = 16;

  private static final int LAYOUT_ROWLECTURECLEAR = 17;

  private static final int LAYOUT_ROWLECTURECONTENT = 18;

  private static final int LAYOUT_ROWLECTUREDETAIL = 19;

  private static final int LAYOUT_ROWLECTUREUSER = 20;

  /**
   * Maps R.layout resource ids to the local numbers above; 20 is only the starting capacity and
   * equals the number of entries put in.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. A
    // layout added here also needs a case in the switch and an entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_confirm, LAYOUT_ACTIVITYCERTIFICATECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_import, LAYOUT_ACTIVITYCERTIFICATEIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certificate_list, LAYOUT_ACTIVITYCERTIFICATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lecture_detail, LAYOUT_ACTIVITYLECTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lecture_list, LAYOUT_ACTIVITYLECTURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lecture_play, LAYOUT_ACTIVITYLECTUREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_attendance_alert, LAYOUT_DIALOGATTENDANCEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_text_alert, LAYOUT_DIALOGMULTITEXTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multi_text_confirm, LAYOUT_DIALOGMULTITEXTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_text_alert, LAYOUT_DIALOGSINGLETEXTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_certificate, LAYOUT_ROWCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lecture_attend, LAYOUT_ROWLECTUREATTEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lecture_class, LAYOUT_ROWLECTURECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lecture_clear, LAYOUT_ROWLECTURECLEAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lecture_content, LAYOUT_ROWLECTURECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lecture_detail, LAYOUT_ROWLECTUREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lecture_user, LAYOUT_ROWLECTUREUSER);
  }

  /**
   * Builds the binding for a single inflated root view. Example: R.layout.activity_login gives
   * local number 7, and the switch reaches LAYOUT_ACTIVITYLOGIN. A root tagged
   * "layout/activity_login_0" then yields a new ActivityLoginBindingImpl, while a tag such as
   * "layout/activity_login_1" throws IllegalArgumentException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0 here, which skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of these layouts, so views of other
      // layouts never need to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through; for each layout only the exact
      // "_0" tag string is accepted.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCERTIFICATECONFIRM: {
          if("layout/activity_certificate_confirm_0".equals(tag)) {
            return new ActivityCertificateConfirmBindingImpl(component, view);
          }
          // The message includes the received tag. Because equals is called on the string literal,
          // a tag that is not a String also ends up here rather than causing a cast error.
          throw new IllegalArgumentException("The tag for activity_certificate_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATEIMPORT: {
          if("layout/activity_certificate_import_0".equals(tag)) {
            return new ActivityCertificateImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate_import is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATELIST: {
          if("layout/activity_certificate_list_0".equals(tag)) {
            return new ActivityCertificateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certificate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLECTUREDETAIL: {
          if("layout/activity_lecture_detail_0".equals(tag)) {
            return new ActivityLectureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lecture_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLECTURELIST: {
          if("layout/activity_lecture_list_0".equals(tag)) {
            return new ActivityLectureListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lecture_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLECTUREPLAY: {
          if("layout/activity_lecture_play_0".equals(tag)) {
            return new ActivityLecturePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lecture_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGATTENDANCEALERT: {
          if("layout/dialog_attendance_alert_0".equals(tag)) {
            return new DialogAttendanceAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_attendance_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTITEXTALERT: {
          if("layout/dialog_multi_text_alert_0".equals(tag)) {
            return new DialogMultiTextAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_text_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMULTITEXTCONFIRM: {
          if("layout/dialog_multi_text_confirm_0".equals(tag)) {
            return new DialogMultiTextConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_multi_text_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLETEXTALERT: {
          if("layout/dialog_single_text_alert_0".equals(tag)) {
            return new DialogSingleTextAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_text_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCERTIFICATE: {
          if("layout/row_certificate_0".equals(tag)) {
            return new RowCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_certificate is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLECTUREATTEND: {
          if("layout/row_lecture_attend_0".equals(tag)) {
            return new RowLectureAttendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lecture_attend is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLECTURECLASS: {
          if("layout/row_lecture_class_0".equals(tag)) {
            return new RowLectureClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lecture_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLECTURECLEAR: {
          if("layout/row_lecture_clear_0".equals(tag)) {
            return new RowLectureClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lecture_clear is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLECTURECONTENT: {
          if("layout/row_lecture_content_0".equals(tag)) {
            return new RowLectureContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lecture_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLECTUREDETAIL: {
          if("layout/row_lecture_detail_0".equals(tag)) {
            return new RowLectureDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lecture_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLECTUREUSER: {
          if("layout/row_lecture_user_0".equals(tag)) {
            return new RowLectureUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_lecture_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every local number stored in the table has a
    // case that returns or throws.
    return null;
  }

  /**
   * Form for a binding spread over several root views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Same rule as the single-view form: a known layout without a tag on its first root throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed on any path of this method; with a tag present, or for an unknown
    // layout, the result is null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gives, so callers test a single
    // sentinel.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. A missing key gives
    // null, which is turned into 0 below; unboxing the null directly would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name, for the ids 0 to 2 defined in BR.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent id, and that null is passed to the caller
    // unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, sized 1 for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Names one more mapper, from the androidx base adapters library, as a dependency of this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class it is initialized on its first
   * use in convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys and names must match the BR constants (_all 0, item 1, viewModel 2); a new BR field
      // needs a matching put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table, initialized on its first use in getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 20 becomes 32 buckets in HashMap, and the default 0.75 load factor puts the
     * resize threshold at 24, so the 20 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the exact tag string tested in getDataBinder, mapped back to the resource id
      // that INTERNAL_LAYOUT_ID_LOOKUP turns into a local number. Both tables must list the same
      // twenty layouts.
      sKeys.put("layout/activity_certificate_confirm_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_certificate_confirm);
      sKeys.put("layout/activity_certificate_import_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_certificate_import);
      sKeys.put("layout/activity_certificate_list_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_certificate_list);
      sKeys.put("layout/activity_lecture_detail_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_lecture_detail);
      sKeys.put("layout/activity_lecture_list_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_lecture_list);
      sKeys.put("layout/activity_lecture_play_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_lecture_play);
      sKeys.put("layout/activity_login_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", co.kr.norsaro.commu.cyberapp.R.layout.activity_splash);
      sKeys.put("layout/dialog_attendance_alert_0", co.kr.norsaro.commu.cyberapp.R.layout.dialog_attendance_alert);
      sKeys.put("layout/dialog_loading_0", co.kr.norsaro.commu.cyberapp.R.layout.dialog_loading);
      sKeys.put("layout/dialog_multi_text_alert_0", co.kr.norsaro.commu.cyberapp.R.layout.dialog_multi_text_alert);
      sKeys.put("layout/dialog_multi_text_confirm_0", co.kr.norsaro.commu.cyberapp.R.layout.dialog_multi_text_confirm);
      sKeys.put("layout/dialog_single_text_alert_0", co.kr.norsaro.commu.cyberapp.R.layout.dialog_single_text_alert);
      sKeys.put("layout/row_certificate_0", co.kr.norsaro.commu.cyberapp.R.layout.row_certificate);
      sKeys.put("layout/row_lecture_attend_0", co.kr.norsaro.commu.cyberapp.R.layout.row_lecture_attend);
      sKeys.put("layout/row_lecture_class_0", co.kr.norsaro.commu.cyberapp.R.layout.row_lecture_class);
      sKeys.put("layout/row_lecture_clear_0", co.kr.norsaro.commu.cyberapp.R.layout.row_lecture_clear);
      sKeys.put("layout/row_lecture_content_0", co.kr.norsaro.commu.cyberapp.R.layout.row_lecture_content);
      sKeys.put("layout/row_lecture_detail_0", co.kr.norsaro.commu.cyberapp.R.layout.row_lecture_detail);
      sKeys.put("layout/row_lecture_user_0", co.kr.norsaro.commu.cyberapp.R.layout.row_lecture_user);
    }
  }
}
