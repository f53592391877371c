/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding subclass
 * for 61 layouts. It also answers two reverse questions: which layout resource a root tag string
 * names, and which variable name a binding id stands for. getDataBinder passes the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP, which yields a dense local id from 1 to 61. It then
 * dispatches by groups of 50 to one of two switch methods, which check the root view's tag against
 * one expected string before constructing the binding. getLayoutId reads the tag-to-resource table
 * in InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies
 * supplies one further mapper from the base adapters package. Every table is static and filled by
 * a static initializer when its class is first used, so no setup call has to come before any
 * lookup.
 */
package com.jalvivex.jalvivex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvivex.jalvivex.databinding.AceToolbarTopBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesArticleFooterBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesArticleImageLandscapeBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesArticleVideoBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesMainFragmentBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesMainFragmentCategoryItemBindingImpl;
import com.jalvivex.jalvivex.databinding.ArticlesViewActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.BookmarksListFragmentBindingImpl;
import com.jalvivex.jalvivex.databinding.CompanyFloatingContactBarBindingImpl;
import com.jalvivex.jalvivex.databinding.CompanyReviewItemBindingImpl;
import com.jalvivex.jalvivex.databinding.DialogCustomVerticalBindingImpl;
import com.jalvivex.jalvivex.databinding.DialogCustomVerticalInputBindingImpl;
import com.jalvivex.jalvivex.databinding.GuestmodeLockedSectionPopupBindingImpl;
import com.jalvivex.jalvivex.databinding.MoreFragmentBindingImpl;
import com.jalvivex.jalvivex.databinding.MyqanvastMainFragmentBindingImpl;
import com.jalvivex.jalvivex.databinding.NotificationActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.PageLoadingBindingImpl;
import com.jalvivex.jalvivex.databinding.ProductsResultHeaderItemBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsAwardItemBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsDetailsActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsHighlightItemBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsListActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsRefineItemBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsSearchActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfessionalsStackedlistItemBindingImpl;
import com.jalvivex.jalvivex.databinding.ProfilePictureViewBindingImpl;
import com.jalvivex.jalvivex.databinding.ProgressOverlayBindingImpl;
import com.jalvivex.jalvivex.databinding.QrActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.QuoterequestFormBindingImpl;
import com.jalvivex.jalvivex.databinding.QuoterequestFragmentBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivityBoardChooserBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivityEditSpecsBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivityMainBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivityPhotoChooserBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivityPhotoChooserGridBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivityRoomChooserBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoActivitySwipeGalleryBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoBoardActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoBoardWidgetBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoCompanyItemBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoFragmentPlanningBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoFragmentProgressBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoFragmentSharingBindingImpl;
import com.jalvivex.jalvivex.databinding.RejoRenoSpecsWidgetBindingImpl;
import com.jalvivex.jalvivex.databinding.SearchActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SearchCountryCodeActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SearchCountryCodeItemBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsAddPinActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsBoardActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsBoardlistItemBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsCollabJoinedBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsCollabPendingBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsCollabSectionBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsCollaboratorsActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsInvitePromptActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsListFragmentBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsPinDetailActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.SharedboardsPinlistHeaderBindingImpl;
import com.jalvivex.jalvivex.databinding.TextviewerActivityBindingImpl;
import com.jalvivex.jalvivex.databinding.WaresOtherWaresItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper, whose overrides the library calls
 * rather than application code. A null binding, a 0 layout id or a null name is how each method
 * says the request is not one of the layouts or ids listed here. A missing or wrong tag on a known
 * layout is reported by throwing instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run without gaps from 1 for this constant to 61 for LAYOUT_WARESOTHERWARESITEM, in
   * alphabetical order of the layout names. Zero is never a local id because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as an unknown layout. The number also
   * picks the switch method that serves the layout, so inserting a layout in the middle shifts
   * every later id and can push one across the boundary at 50.
   */
  private static final int LAYOUT_ACETOOLBARTOP = 1;

  private static final int LAYOUT_ARTICLESACTIVITY = 2;

  private static final int LAYOUT_ARTICLESARTICLEFOOTER = 3;

  private static final int LAYOUT_ARTICLESARTICLEIMAGELANDSCAPE = 4;

  private static final int LAYOUT_ARTICLESARTICLEVIDEO = 5;

  private static final int LAYOUT_ARTICLESMAINFRAGMENT = 6;

  private static final int LAYOUT_ARTICLESMAINFRAGMENTCATEGORYITEM = 7;

  private static final int LAYOUT_ARTICLESVIEWACTIVITY = 8;

  private static final int LAYOUT_BOOKMARKSLISTFRAGMENT = 9;

  private static final int LAYOUT_COMPANYFLOATINGCONTACTBAR = 10;

  private static final int LAYOUT_COMPANYREVIEWITEM = 11;

  private static final int LAYOUT_DIALOGCUSTOMVERTICAL = 12;

  private static final int LAYOUT_DIALOGCUSTOMVERTICALINPUT = 13;

  private static final int LAYOUT_GUESTMODELOCKEDSECTIONPOPUP = 14;

  private static final int LAYOUT_MOREFRAGMENT = 15;

  private static final int LAYOUT_MYQANVASTMAINFRAGMENT = 16;

  private static final int LAYOUT_NOTIFICATIONACTIVITY = 17;

  private static final int LAYOUT_PAGELOADING = 18;

  private static final int LAYOUT_PRODUCTSRESULTHEADERITEM = 19;

  private static final int LAYOUT_PROFESSIONALSAWARDITEM = 20;

  private static final int LAYOUT_PROFESSIONALSDETAILSACTIVITY = 21;

  private static final int LAYOUT_PROFESSIONALSHIGHLIGHTITEM = 22;

  private static final int LAYOUT_PROFESSIONALSLISTACTIVITY = 23;

  private static final int LAYOUT_PROFESSIONALSREFINEITEM = 24;

  private static final int LAYOUT_PROFESSIONALSSEARCHACTIVITY = 25;

  private static final int LAYOUT_PROFESSIONALSSTACKEDLISTITEM = 26;

  private static final int LAYOUT_PROFILEPICTUREVIEW = 27;

  private static final int LAYOUT_PROGRESSOVERLAY = 28;

  private static final int LAYOUT_QRACTIVITY = 29;

  private static final int LAYOUT_QUOTEREQUESTFORM = 30;

  private static final int LAYOUT_QUOTEREQUESTFRAGMENT = 31;

  private static final int LAYOUT_REJOACTIVITYBOARDCHOOSER = 32;

  private static final int LAYOUT_REJOACTIVITYEDITSPECS = 33;

  private static final int LAYOUT_REJOACTIVITYMAIN = 34;

  private static final int LAYOUT_REJOACTIVITYPHOTOCHOOSER = 35;

  private static final int LAYOUT_REJOACTIVITYPHOTOCHOOSERGRID = 36;

  private static final int LAYOUT_REJOACTIVITYROOMCHOOSER = 37;

  private static final int LAYOUT_REJOACTIVITYSWIPEGALLERY = 38;

  private static final int LAYOUT_REJOBOARDACTIVITY = 39;

  private static final int LAYOUT_REJOBOARDWIDGET = 40;

  private static final int LAYOUT_REJOCOMPANYITEM = 41;

  private static final int LAYOUT_REJOFRAGMENTPLANNING = 42;

  private static final int LAYOUT_REJOFRAGMENTPROGRESS = 43;

  private static final int LAYOUT_REJOFRAGMENTSHARING = 44;

  private static final int LAYOUT_REJORENOSPECSWIDGET = 45;

  private static final int LAYOUT_SEARCHACTIVITY = 46;

  private static final int LAYOUT_SEARCHCOUNTRYCODEACTIVITY = 47;

  private static final int LAYOUT_SEARCHCOUNTRYCODEITEM = 48;

  private static final int LAYOUT_SHAREDBOARDSADDPINACTIVITY = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 is 0, so this layout is served by
   * internalGetViewDataBinding0 and its case has to live there.
   */
  private static final int LAYOUT_SHAREDBOARDSBOARDACTIVITY = 50;

  /**
   * First id of the second group: (51 - 1) / 50 is 1, so this id and every later one must have its
   * case in internalGetViewDataBinding1, not in the first method.
   */
  private static final int LAYOUT_SHAREDBOARDSBOARDLISTITEM = 51;

  private static final int LAYOUT_SHAREDBOARDSCOLLABJOINED = 52;

  private static final int LAYOUT_SHAREDBOARDSCOLLABPENDING = 53;

  private static final int LAYOUT_SHAREDBOARDSCOLLABSECTION = 54;

  private static final int LAYOUT_SHAREDBOARDSCOLLABORATORSACTIVITY = 55;

  private static final int LAYOUT_SHAREDBOARDSINVITEPROMPTACTIVITY = 56;

  private static final int LAYOUT_SHAREDBOARDSLISTFRAGMENT = 57;

  private static final int LAYOUT_SHAREDBOARDSPINDETAILACTIVITY = 58;

  private static final int LAYOUT_SHAREDBOARDSPINLISTHEADER = 59;

  private static final int LAYOUT_TEXTVIEWERACTIVITY = 60;

  /**
   * Highest local id, equal to the number of layouts and to the initial capacity 61 given to both
   * lookup tables. Since (61 - 1) / 50 is 1, a third switch method would only be needed once some
   * id reached 101.
   */
  private static final int LAYOUT_WARESOTHERWARESITEM = 61;

  /**
   * Keyed by the R.layout resource id, holding the local id as a primitive int with no boxing.
   * Lookups use binary search over the sorted keys, and a resource id absent from the table reads
   * back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put pairs one R.layout id with its local constant. If a layout is left out here,
    // getDataBinder returns null for it even though its switch case exists. Putting the same
    // resource id twice would keep only the last local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ace_toolbar_top, LAYOUT_ACETOOLBARTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__activity, LAYOUT_ARTICLESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__article_footer, LAYOUT_ARTICLESARTICLEFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__article_image_landscape, LAYOUT_ARTICLESARTICLEIMAGELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__article_video, LAYOUT_ARTICLESARTICLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__main_fragment, LAYOUT_ARTICLESMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__main_fragment_category_item, LAYOUT_ARTICLESMAINFRAGMENTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.articles__view_activity, LAYOUT_ARTICLESVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookmarks__list_fragment, LAYOUT_BOOKMARKSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company__floating_contact_bar, LAYOUT_COMPANYFLOATINGCONTACTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.company__review_item, LAYOUT_COMPANYREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_vertical, LAYOUT_DIALOGCUSTOMVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_vertical_input, LAYOUT_DIALOGCUSTOMVERTICALINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guestmode__locked_section_popup, LAYOUT_GUESTMODELOCKEDSECTIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more__fragment, LAYOUT_MOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myqanvast__main_fragment, LAYOUT_MYQANVASTMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification__activity, LAYOUT_NOTIFICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_loading, LAYOUT_PAGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.products__result_header_item, LAYOUT_PRODUCTSRESULTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__award_item, LAYOUT_PROFESSIONALSAWARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__details_activity, LAYOUT_PROFESSIONALSDETAILSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__highlight_item, LAYOUT_PROFESSIONALSHIGHLIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__list_activity, LAYOUT_PROFESSIONALSLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__refine_item, LAYOUT_PROFESSIONALSREFINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__search_activity, LAYOUT_PROFESSIONALSSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.professionals__stackedlist_item, LAYOUT_PROFESSIONALSSTACKEDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_picture_view, LAYOUT_PROFILEPICTUREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_overlay, LAYOUT_PROGRESSOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr__activity, LAYOUT_QRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quoterequest__form, LAYOUT_QUOTEREQUESTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quoterequest__fragment, LAYOUT_QUOTEREQUESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_board_chooser, LAYOUT_REJOACTIVITYBOARDCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_edit_specs, LAYOUT_REJOACTIVITYEDITSPECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_main, LAYOUT_REJOACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_photo_chooser, LAYOUT_REJOACTIVITYPHOTOCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_photo_chooser_grid, LAYOUT_REJOACTIVITYPHOTOCHOOSERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_room_chooser, LAYOUT_REJOACTIVITYROOMCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__activity_swipe_gallery, LAYOUT_REJOACTIVITYSWIPEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__board_activity, LAYOUT_REJOBOARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__board_widget, LAYOUT_REJOBOARDWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__company_item, LAYOUT_REJOCOMPANYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__fragment_planning, LAYOUT_REJOFRAGMENTPLANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__fragment_progress, LAYOUT_REJOFRAGMENTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__fragment_sharing, LAYOUT_REJOFRAGMENTSHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rejo__reno_specs_widget, LAYOUT_REJORENOSPECSWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_country_code_activity, LAYOUT_SEARCHCOUNTRYCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_country_code_item, LAYOUT_SEARCHCOUNTRYCODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__add_pin_activity, LAYOUT_SHAREDBOARDSADDPINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__board_activity, LAYOUT_SHAREDBOARDSBOARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__boardlist_item, LAYOUT_SHAREDBOARDSBOARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__collab_joined, LAYOUT_SHAREDBOARDSCOLLABJOINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__collab_pending, LAYOUT_SHAREDBOARDSCOLLABPENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__collab_section, LAYOUT_SHAREDBOARDSCOLLABSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__collaborators_activity, LAYOUT_SHAREDBOARDSCOLLABORATORSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__invite_prompt_activity, LAYOUT_SHAREDBOARDSINVITEPROMPTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__list_fragment, LAYOUT_SHAREDBOARDSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__pin_detail_activity, LAYOUT_SHAREDBOARDSPINDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sharedboards__pinlist_header, LAYOUT_SHAREDBOARDSPINLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textviewer__activity, LAYOUT_TEXTVIEWERACTIVITY);
    // Last of 61 entries. The constants above, these puts, the cases in the two switch methods and
    // the keys in InnerLayoutIdLookup all have to describe the same set of layouts with the same
    // names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wares__other_wares_item, LAYOUT_WARESOTHERWARESITEM);
  }

  /**
   * Builds the binding for a single root view. An unknown resource id gives local id 0, and the
   * method returns null without reading the view at all. For a known layout the view must carry a
   * tag, and the selected switch method compares that tag with the one expected for the layout.
   * Only then does it construct the binding from the given component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All local ids are positive, so this comparison is what separates an unknown resource id,
    // which reads back as 0, from a known one.
    if(localizedLayoutId > 0) {
      // Reading the tag once before dispatch means a missing tag fails here with one message for
      // every layout. The individual cases then only have to detect a tag that is present but
      // wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException, whereas the switch methods throw IllegalArgumentException for
        // a wrong tag. A caller catching only IllegalArgumentException therefore does not catch a
        // missing tag.
        throw new RuntimeException("view must have a tag");
      }
      // Local ids start at 1 and are handled in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked examples of the grouping: local id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 =
      // 0, id 51 gives 50 / 50 = 1, and id 61 gives 60 / 50 = 1. With ids capped at 61 no other
      // index can come up, so the switch needs no default branch.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP. For every local
    // id this method routes to them, both switch methods either return a binding or throw.
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. It returns null for a null or empty
   * array, and otherwise checks only the first view's tag; a null first element would throw
   * NullPointerException at getTag. No branch here constructs a binding from an array, so every
   * input that passes the checks also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test keeps views[0] below from throwing ArrayIndexOutOfBoundsException on an
    // empty array. The null test comes first so that views.length is never read on a null
    // reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-to-local table as the single-view overload. An unknown layout
    // therefore skips the tag check and goes straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same exception type and message as the single-view overload, so both report a missing
        // tag on a known layout identically.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id. For example, "layout/page_loading_0"
   * returns R.layout.page_loading. A null tag, or any string that is not one of the 61 keys (such
   * as "layout/page_loading_1" or "page_loading"), returns 0. Keys are compared with
   * String.equals, so case and every character must match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Holding the result as Integer lets a missing key come back as null. Unboxing it straight
    // into an int would throw NullPointerException, so the conditional below turns null into 0
    // first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding variable id in InnerBrLookup: 0 gives "_all", 1 gives
   * "listener" and 2 gives "model". Any other id, negative ones included, returns null, because
   * SparseArray.get yields null for an absent key and nothing here supplies a fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, sized for and holding exactly one new instance of the base
   * adapters mapper. Layout ids, tags and variable ids that the tables here do not contain are not
   * answered by this class itself.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package name because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and an import of it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Serves local ids 1 through 50, one case per layout. Each case accepts exactly one tag string
   * and builds the matching binding class from the component and the view. Any other tag,
   * including a non-String object, ends in an IllegalArgumentException naming the layout and the
   * tag received. Every id from 1 to 50 has a case, so the trailing return null is never reached
   * through getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Switches on local ids taken from INTERNAL_LAYOUT_ID_LOOKUP. The LAYOUT_ constants are
    // private static final ints initialised with literals, which makes them compile-time constants
    // as Java requires of case labels.
    switch(localizedLayoutId) {
      case  LAYOUT_ACETOOLBARTOP: {
        // The literal is the receiver of equals, so a non-String tag compares false and reaches
        // the throw below instead of raising ClassCastException. The expected string is the same
        // key that InnerLayoutIdLookup maps to R.layout.ace_toolbar_top.
        if ("layout/ace_toolbar_top_0".equals(tag)) {
          return new AceToolbarTopBindingImpl(component, view);
        }
        // Every case ends in a return or a throw, never a break. A known layout with the wrong tag
        // therefore cannot fall through into the next case or the final return null. The message
        // quotes the received tag to show what the view actually carried.
        throw new IllegalArgumentException("The tag for ace_toolbar_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESACTIVITY: {
        if ("layout/articles__activity_0".equals(tag)) {
          return new ArticlesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESARTICLEFOOTER: {
        if ("layout/articles__article_footer_0".equals(tag)) {
          return new ArticlesArticleFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__article_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESARTICLEIMAGELANDSCAPE: {
        if ("layout/articles__article_image_landscape_0".equals(tag)) {
          return new ArticlesArticleImageLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__article_image_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESARTICLEVIDEO: {
        if ("layout/articles__article_video_0".equals(tag)) {
          return new ArticlesArticleVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__article_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESMAINFRAGMENT: {
        if ("layout/articles__main_fragment_0".equals(tag)) {
          return new ArticlesMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESMAINFRAGMENTCATEGORYITEM: {
        if ("layout/articles__main_fragment_category_item_0".equals(tag)) {
          return new ArticlesMainFragmentCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__main_fragment_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ARTICLESVIEWACTIVITY: {
        if ("layout/articles__view_activity_0".equals(tag)) {
          return new ArticlesViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for articles__view_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKMARKSLISTFRAGMENT: {
        if ("layout/bookmarks__list_fragment_0".equals(tag)) {
          return new BookmarksListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bookmarks__list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYFLOATINGCONTACTBAR: {
        if ("layout/company__floating_contact_bar_0".equals(tag)) {
          return new CompanyFloatingContactBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company__floating_contact_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPANYREVIEWITEM: {
        if ("layout/company__review_item_0".equals(tag)) {
          return new CompanyReviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for company__review_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMVERTICAL: {
        if ("layout/dialog_custom_vertical_0".equals(tag)) {
          return new DialogCustomVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCUSTOMVERTICALINPUT: {
        if ("layout/dialog_custom_vertical_input_0".equals(tag)) {
          return new DialogCustomVerticalInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_custom_vertical_input is invalid. Received: " + tag);
      }
      case  LAYOUT_GUESTMODELOCKEDSECTIONPOPUP: {
        if ("layout/guestmode__locked_section_popup_0".equals(tag)) {
          return new GuestmodeLockedSectionPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guestmode__locked_section_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_MOREFRAGMENT: {
        if ("layout/more__fragment_0".equals(tag)) {
          return new MoreFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for more__fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYQANVASTMAINFRAGMENT: {
        if ("layout/myqanvast__main_fragment_0".equals(tag)) {
          return new MyqanvastMainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myqanvast__main_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONACTIVITY: {
        if ("layout/notification__activity_0".equals(tag)) {
          return new NotificationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification__activity is invalid. Received: " + tag);
      }
      // Same pattern for local id 18. Only the exact string "layout/page_loading_0" is accepted; a
      // tag naming any other layout, even a valid one, throws here rather than building a
      // different binding.
      case  LAYOUT_PAGELOADING: {
        if ("layout/page_loading_0".equals(tag)) {
          return new PageLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for page_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTSRESULTHEADERITEM: {
        if ("layout/products__result_header_item_0".equals(tag)) {
          return new ProductsResultHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for products__result_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSAWARDITEM: {
        if ("layout/professionals__award_item_0".equals(tag)) {
          return new ProfessionalsAwardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__award_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSDETAILSACTIVITY: {
        if ("layout/professionals__details_activity_0".equals(tag)) {
          return new ProfessionalsDetailsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__details_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSHIGHLIGHTITEM: {
        if ("layout/professionals__highlight_item_0".equals(tag)) {
          return new ProfessionalsHighlightItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__highlight_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSLISTACTIVITY: {
        if ("layout/professionals__list_activity_0".equals(tag)) {
          return new ProfessionalsListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSREFINEITEM: {
        if ("layout/professionals__refine_item_0".equals(tag)) {
          return new ProfessionalsRefineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__refine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSSEARCHACTIVITY: {
        if ("layout/professionals__search_activity_0".equals(tag)) {
          return new ProfessionalsSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFESSIONALSSTACKEDLISTITEM: {
        if ("layout/professionals__stackedlist_item_0".equals(tag)) {
          return new ProfessionalsStackedlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for professionals__stackedlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEPICTUREVIEW: {
        if ("layout/profile_picture_view_0".equals(tag)) {
          return new ProfilePictureViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_picture_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSOVERLAY: {
        if ("layout/progress_overlay_0".equals(tag)) {
          return new ProgressOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_QRACTIVITY: {
        if ("layout/qr__activity_0".equals(tag)) {
          return new QrActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr__activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTEREQUESTFORM: {
        if ("layout/quoterequest__form_0".equals(tag)) {
          return new QuoterequestFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quoterequest__form is invalid. Received: " + tag);
      }
      case  LAYOUT_QUOTEREQUESTFRAGMENT: {
        if ("layout/quoterequest__fragment_0".equals(tag)) {
          return new QuoterequestFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for quoterequest__fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYBOARDCHOOSER: {
        if ("layout/rejo__activity_board_chooser_0".equals(tag)) {
          return new RejoActivityBoardChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_board_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYEDITSPECS: {
        if ("layout/rejo__activity_edit_specs_0".equals(tag)) {
          return new RejoActivityEditSpecsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_edit_specs is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYMAIN: {
        if ("layout/rejo__activity_main_0".equals(tag)) {
          return new RejoActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYPHOTOCHOOSER: {
        if ("layout/rejo__activity_photo_chooser_0".equals(tag)) {
          return new RejoActivityPhotoChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_photo_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYPHOTOCHOOSERGRID: {
        if ("layout/rejo__activity_photo_chooser_grid_0".equals(tag)) {
          return new RejoActivityPhotoChooserGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_photo_chooser_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYROOMCHOOSER: {
        if ("layout/rejo__activity_room_chooser_0".equals(tag)) {
          return new RejoActivityRoomChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_room_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOACTIVITYSWIPEGALLERY: {
        if ("layout/rejo__activity_swipe_gallery_0".equals(tag)) {
          return new RejoActivitySwipeGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__activity_swipe_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOBOARDACTIVITY: {
        if ("layout/rejo__board_activity_0".equals(tag)) {
          return new RejoBoardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__board_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOBOARDWIDGET: {
        if ("layout/rejo__board_widget_0".equals(tag)) {
          return new RejoBoardWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__board_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOCOMPANYITEM: {
        if ("layout/rejo__company_item_0".equals(tag)) {
          return new RejoCompanyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__company_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOFRAGMENTPLANNING: {
        if ("layout/rejo__fragment_planning_0".equals(tag)) {
          return new RejoFragmentPlanningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__fragment_planning is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOFRAGMENTPROGRESS: {
        if ("layout/rejo__fragment_progress_0".equals(tag)) {
          return new RejoFragmentProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__fragment_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_REJOFRAGMENTSHARING: {
        if ("layout/rejo__fragment_sharing_0".equals(tag)) {
          return new RejoFragmentSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__fragment_sharing is invalid. Received: " + tag);
      }
      case  LAYOUT_REJORENOSPECSWIDGET: {
        if ("layout/rejo__reno_specs_widget_0".equals(tag)) {
          return new RejoRenoSpecsWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rejo__reno_specs_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHACTIVITY: {
        if ("layout/search_activity_0".equals(tag)) {
          return new SearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCOUNTRYCODEACTIVITY: {
        if ("layout/search_country_code_activity_0".equals(tag)) {
          return new SearchCountryCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_country_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHCOUNTRYCODEITEM: {
        if ("layout/search_country_code_item_0".equals(tag)) {
          return new SearchCountryCodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_country_code_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSADDPINACTIVITY: {
        if ("layout/sharedboards__add_pin_activity_0".equals(tag)) {
          return new SharedboardsAddPinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__add_pin_activity is invalid. Received: " + tag);
      }
      // Last case of this method, local id 50. A case for id 51 or higher placed in this switch
      // would never run, because getDataBinder sends those ids to internalGetViewDataBinding1.
      case  LAYOUT_SHAREDBOARDSBOARDACTIVITY: {
        if ("layout/sharedboards__board_activity_0".equals(tag)) {
          return new SharedboardsBoardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__board_activity is invalid. Received: " + tag);
      }
    }
    // Only a local id outside 1..50 gets here, and getDataBinder never passes such an id to this
    // method.
    return null;
  }

  /**
   * Serves local ids 51 through 61 with the same pattern: an exact tag match builds the binding,
   * and any other tag throws IllegalArgumentException. Its eleven cases cover every id
   * getDataBinder can send here, since (id - 1) / 50 is 1 for ids 51 to 100 and the highest id in
   * use is 61.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // First case of the second group, local id 51. Case order inside a switch does not change
      // which one runs, but each id must sit in the method that its group index selects.
      case  LAYOUT_SHAREDBOARDSBOARDLISTITEM: {
        if ("layout/sharedboards__boardlist_item_0".equals(tag)) {
          return new SharedboardsBoardlistItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__boardlist_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSCOLLABJOINED: {
        if ("layout/sharedboards__collab_joined_0".equals(tag)) {
          return new SharedboardsCollabJoinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__collab_joined is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSCOLLABPENDING: {
        if ("layout/sharedboards__collab_pending_0".equals(tag)) {
          return new SharedboardsCollabPendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__collab_pending is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSCOLLABSECTION: {
        if ("layout/sharedboards__collab_section_0".equals(tag)) {
          return new SharedboardsCollabSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__collab_section is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSCOLLABORATORSACTIVITY: {
        if ("layout/sharedboards__collaborators_activity_0".equals(tag)) {
          return new SharedboardsCollaboratorsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__collaborators_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSINVITEPROMPTACTIVITY: {
        if ("layout/sharedboards__invite_prompt_activity_0".equals(tag)) {
          return new SharedboardsInvitePromptActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__invite_prompt_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSLISTFRAGMENT: {
        if ("layout/sharedboards__list_fragment_0".equals(tag)) {
          return new SharedboardsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSPINDETAILACTIVITY: {
        if ("layout/sharedboards__pin_detail_activity_0".equals(tag)) {
          return new SharedboardsPinDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__pin_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SHAREDBOARDSPINLISTHEADER: {
        if ("layout/sharedboards__pinlist_header_0".equals(tag)) {
          return new SharedboardsPinlistHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sharedboards__pinlist_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTVIEWERACTIVITY: {
        if ("layout/textviewer__activity_0".equals(tag)) {
          return new TextviewerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for textviewer__activity is invalid. Received: " + tag);
      }
      // Highest local id, 61. A new layout numbered 62 would still fall in group 1, so its case
      // would be appended in this method.
      case  LAYOUT_WARESOTHERWARESITEM: {
        if ("layout/wares__other_wares_item_0".equals(tag)) {
          return new WaresOtherWaresItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wares__other_wares_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id outside 51..61, which getDataBinder never routes to this method.
    return null;
  }

  /**
   * Names of binding variable ids, read by convertBrIdToString. The keys are small consecutive
   * ints, so a SparseArray with initial capacity 3 stores them as primitive ints with no boxing.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Three entries with consecutive keys 0, 1 and 2. convertBrIdToString returns exactly these
      // strings and returns null for every key not put here.
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "model");
    }

    /**
     * Private constructor: the class only carries its static table, and nothing in this class
     * creates an instance of it.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse table from root tag string to layout resource id, read by getLayoutId. Its keys are
   * the same literals the switch methods test. A tag that getDataBinder accepts for a layout
   * therefore resolves here to that same layout's resource id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, an initial capacity of 61 becomes a table of 64
     * slots with a resize threshold of 48. The table grows once, to 128 slots, when the static
     * block inserts the 49th of its 61 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and must match character for
      // character the literal tested in that layout's switch case. Each value is the R.layout id
      // that also keys INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/ace_toolbar_top_0", com.jalvivex.jalvivex.R.layout.ace_toolbar_top);
      sKeys.put("layout/articles__activity_0", com.jalvivex.jalvivex.R.layout.articles__activity);
      sKeys.put("layout/articles__article_footer_0", com.jalvivex.jalvivex.R.layout.articles__article_footer);
      sKeys.put("layout/articles__article_image_landscape_0", com.jalvivex.jalvivex.R.layout.articles__article_image_landscape);
      sKeys.put("layout/articles__article_video_0", com.jalvivex.jalvivex.R.layout.articles__article_video);
      sKeys.put("layout/articles__main_fragment_0", com.jalvivex.jalvivex.R.layout.articles__main_fragment);
      sKeys.put("layout/articles__main_fragment_category_item_0", com.jalvivex.jalvivex.R.layout.articles__main_fragment_category_item);
      sKeys.put("layout/articles__view_activity_0", com.jalvivex.jalvivex.R.layout.articles__view_activity);
      sKeys.put("layout/bookmarks__list_fragment_0", com.jalvivex.jalvivex.R.layout.bookmarks__list_fragment);
      sKeys.put("layout/company__floating_contact_bar_0", com.jalvivex.jalvivex.R.layout.company__floating_contact_bar);
      sKeys.put("layout/company__review_item_0", com.jalvivex.jalvivex.R.layout.company__review_item);
      sKeys.put("layout/dialog_custom_vertical_0", com.jalvivex.jalvivex.R.layout.dialog_custom_vertical);
      sKeys.put("layout/dialog_custom_vertical_input_0", com.jalvivex.jalvivex.R.layout.dialog_custom_vertical_input);
      sKeys.put("layout/guestmode__locked_section_popup_0", com.jalvivex.jalvivex.R.layout.guestmode__locked_section_popup);
      sKeys.put("layout/more__fragment_0", com.jalvivex.jalvivex.R.layout.more__fragment);
      sKeys.put("layout/myqanvast__main_fragment_0", com.jalvivex.jalvivex.R.layout.myqanvast__main_fragment);
      sKeys.put("layout/notification__activity_0", com.jalvivex.jalvivex.R.layout.notification__activity);
      sKeys.put("layout/page_loading_0", com.jalvivex.jalvivex.R.layout.page_loading);
      sKeys.put("layout/products__result_header_item_0", com.jalvivex.jalvivex.R.layout.products__result_header_item);
      sKeys.put("layout/professionals__award_item_0", com.jalvivex.jalvivex.R.layout.professionals__award_item);
      sKeys.put("layout/professionals__details_activity_0", com.jalvivex.jalvivex.R.layout.professionals__details_activity);
      sKeys.put("layout/professionals__highlight_item_0", com.jalvivex.jalvivex.R.layout.professionals__highlight_item);
      sKeys.put("layout/professionals__list_activity_0", com.jalvivex.jalvivex.R.layout.professionals__list_activity);
      sKeys.put("layout/professionals__refine_item_0", com.jalvivex.jalvivex.R.layout.professionals__refine_item);
      sKeys.put("layout/professionals__search_activity_0", com.jalvivex.jalvivex.R.layout.professionals__search_activity);
      sKeys.put("layout/professionals__stackedlist_item_0", com.jalvivex.jalvivex.R.layout.professionals__stackedlist_item);
      sKeys.put("layout/profile_picture_view_0", com.jalvivex.jalvivex.R.layout.profile_picture_view);
      sKeys.put("layout/progress_overlay_0", com.jalvivex.jalvivex.R.layout.progress_overlay);
      sKeys.put("layout/qr__activity_0", com.jalvivex.jalvivex.R.layout.qr__activity);
      sKeys.put("layout/quoterequest__form_0", com.jalvivex.jalvivex.R.layout.quoterequest__form);
      sKeys.put("layout/quoterequest__fragment_0", com.jalvivex.jalvivex.R.layout.quoterequest__fragment);
      sKeys.put("layout/rejo__activity_board_chooser_0", com.jalvivex.jalvivex.R.layout.rejo__activity_board_chooser);
      sKeys.put("layout/rejo__activity_edit_specs_0", com.jalvivex.jalvivex.R.layout.rejo__activity_edit_specs);
      sKeys.put("layout/rejo__activity_main_0", com.jalvivex.jalvivex.R.layout.rejo__activity_main);
      sKeys.put("layout/rejo__activity_photo_chooser_0", com.jalvivex.jalvivex.R.layout.rejo__activity_photo_chooser);
      sKeys.put("layout/rejo__activity_photo_chooser_grid_0", com.jalvivex.jalvivex.R.layout.rejo__activity_photo_chooser_grid);
      sKeys.put("layout/rejo__activity_room_chooser_0", com.jalvivex.jalvivex.R.layout.rejo__activity_room_chooser);
      sKeys.put("layout/rejo__activity_swipe_gallery_0", com.jalvivex.jalvivex.R.layout.rejo__activity_swipe_gallery);
      sKeys.put("layout/rejo__board_activity_0", com.jalvivex.jalvivex.R.layout.rejo__board_activity);
      sKeys.put("layout/rejo__board_widget_0", com.jalvivex.jalvivex.R.layout.rejo__board_widget);
      sKeys.put("layout/rejo__company_item_0", com.jalvivex.jalvivex.R.layout.rejo__company_item);
      sKeys.put("layout/rejo__fragment_planning_0", com.jalvivex.jalvivex.R.layout.rejo__fragment_planning);
      sKeys.put("layout/rejo__fragment_progress_0", com.jalvivex.jalvivex.R.layout.rejo__fragment_progress);
      sKeys.put("layout/rejo__fragment_sharing_0", com.jalvivex.jalvivex.R.layout.rejo__fragment_sharing);
      sKeys.put("layout/rejo__reno_specs_widget_0", com.jalvivex.jalvivex.R.layout.rejo__reno_specs_widget);
      sKeys.put("layout/search_activity_0", com.jalvivex.jalvivex.R.layout.search_activity);
      sKeys.put("layout/search_country_code_activity_0", com.jalvivex.jalvivex.R.layout.search_country_code_activity);
      sKeys.put("layout/search_country_code_item_0", com.jalvivex.jalvivex.R.layout.search_country_code_item);
      sKeys.put("layout/sharedboards__add_pin_activity_0", com.jalvivex.jalvivex.R.layout.sharedboards__add_pin_activity);
      sKeys.put("layout/sharedboards__board_activity_0", com.jalvivex.jalvivex.R.layout.sharedboards__board_activity);
      sKeys.put("layout/sharedboards__boardlist_item_0", com.jalvivex.jalvivex.R.layout.sharedboards__boardlist_item);
      sKeys.put("layout/sharedboards__collab_joined_0", com.jalvivex.jalvivex.R.layout.sharedboards__collab_joined);
      sKeys.put("layout/sharedboards__collab_pending_0", com.jalvivex.jalvivex.R.layout.sharedboards__collab_pending);
      sKeys.put("layout/sharedboards__collab_section_0", com.jalvivex.jalvivex.R.layout.sharedboards__collab_section);
      sKeys.put("layout/sharedboards__collaborators_activity_0", com.jalvivex.jalvivex.R.layout.sharedboards__collaborators_activity);
      sKeys.put("layout/sharedboards__invite_prompt_activity_0", com.jalvivex.jalvivex.R.layout.sharedboards__invite_prompt_activity);
      sKeys.put("layout/sharedboards__list_fragment_0", com.jalvivex.jalvivex.R.layout.sharedboards__list_fragment);
      sKeys.put("layout/sharedboards__pin_detail_activity_0", com.jalvivex.jalvivex.R.layout.sharedboards__pin_detail_activity);
      sKeys.put("layout/sharedboards__pinlist_header_0", com.jalvivex.jalvivex.R.layout.sharedboards__pinlist_header);
      sKeys.put("layout/textviewer__activity_0", com.jalvivex.jalvivex.R.layout.textviewer__activity);
      // The 61st key. Adding a layout takes one new LAYOUT_ constant, one put in
      // INTERNAL_LAYOUT_ID_LOOKUP, one case in the switch method of its group, and one key here.
      // The tag string must be identical in the case and in the key.
      sKeys.put("layout/wares__other_wares_item_0", com.jalvivex.jalvivex.R.layout.wares__other_wares_item);
    }

    /**
     * Private constructor: like InnerBrLookup, this class only carries a static table, and nothing
     * in this class creates an instance of it.
     */
    private InnerLayoutIdLookup() {}
  }
}
