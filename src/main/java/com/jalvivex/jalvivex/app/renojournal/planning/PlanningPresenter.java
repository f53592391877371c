/*
 * Drives the planning screen. loadJournalSummary fetches a journal summary through the injected
 * CannonManagerGet, stores it in mJournalSummary, and sends the view three named boards, a
 * request-for-quote status and, when needed, the get-started screen. loadRecommendedArticles is a
 * separate request that only feeds the article list. The click handlers that need board data read
 * the stored summary and return early until a successful load has stored one. Network failures
 * from either request go to displayNetworkError. Only the asynchronous callbacks check
 * isViewAttached, and the click handlers call getView() directly.
 */
package com.jalvivex.jalvivex.app.renojournal.planning;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.app.utils.JalvivexPreferences;
import com.jalvivex.jalvivex.app.utils.managers.CannonManagerGet;
import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.JournalBoard;
import com.jalvivex.jalvivex.models.JournalSummary;
import com.jalvivex.jalvivex.models.list.ArticleList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.jalvivex.jalvivex.app.bases.mvp.BasePresenter;

public class PlanningPresenter extends BasePresenter<PlanningView> {

    /**
     * Status codes passed to showRfqStatus. loadJournalSummary picks one from the lead: 4 with the
     * appointed company, 3 with the assigned companies, 2 for a lead with no company, and 1 when
     * there is no lead.
     */
    public static final int RFQ_STATUS_NOT_SENT = 1;
    public static final int RFQ_STATUS_SENT = 2;
    public static final int RFQ_STATUS_ASSIGNED = 3;
    public static final int RFQ_STATUS_APPOINTED = 4;

    private final CannonManagerGet mCannonGet;
    /**
     * Set only by a non-null summary response and null before that; onActionButtonClicked and
     * onImageClicked do nothing while it is null.
     */
    private JournalSummary mJournalSummary;

    public PlanningPresenter(CannonManagerGet cannonManagerGet) {
        mCannonGet = cannonManagerGet;
    }

    public void loadJournalSummary() {
        mCannonGet.loadJournalSummary(new Response.Listener<JournalSummary>() {
            @Override
            public void onResponse(JournalSummary journalSummary) {
                // A null summary is ignored and the view is not told, so no boards, status or
                // error appear for it.
                if (journalSummary != null) {
                    mJournalSummary = journalSummary;
                    JournalBoard ideaBoard = mJournalSummary.getBoard(
                        "Ideas");
                    JournalBoard floorPlanBoard = mJournalSummary.getBoard(
                        "Floorplans");
                    JournalBoard drawingBoard = mJournalSummary.getBoard(
                        "3D Drawings");

                    // The view may detach while the request is in flight, so every view call in
                    // the callbacks is guarded.
                    if (isViewAttached()) {
                        getView()
                            .showJourneyBoards(ideaBoard, floorPlanBoard, drawingBoard);
                    }

                    JournalSummary.JournalLead lead = journalSummary.getLead();

                    // The branch order sets the priority. A lead with an appointed company and
                    // assigned companies shows APPOINTED with a one-element list holding only the
                    // appointed company.
                    if (lead != null && lead.getAppointedCompany() != null) {
                        Company company = lead.getAppointedCompany();
                        List<Company> companies = new ArrayList<>();
                        companies.add(company);

                        if (isViewAttached()) {
                            getView().showRfqStatus(
                                RFQ_STATUS_APPOINTED,
                                companies
                            );
                        }
                    } else if (lead != null && !lead.getAssignedCompanies().isEmpty()) {
                        // Reached only when no company is appointed and the assigned list is
                        // non-empty; that list goes to the view as it is.
                        List<Company> companies = lead.getAssignedCompanies();

                        if (isViewAttached()) {
                            getView().showRfqStatus(
                                RFQ_STATUS_ASSIGNED,
                                companies
                            );
                        }
                    } else if (lead != null) {
                        // A lead exists but has no companies, so the request counts as sent and
                        // the list is empty.
                        if (isViewAttached()) {
                            getView().showRfqStatus(RFQ_STATUS_SENT, Collections.emptyList());
                        }
                    } else {
                        // No lead at all means no request has been sent.
                        if (isViewAttached()) {
                            getView().showRfqStatus(
                                RFQ_STATUS_NOT_SENT,
                                Collections.emptyList()
                            );
                        }
                    }

                    // The get-started screen opens after every successful load until the
                    // preference records that its button was clicked.
                    if (!JalvivexPreferences.hasClickedRejoGetStarted()) {
                        if (isViewAttached()) {
                            getView().navigateToGetStarted(mJournalSummary.getUID());
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isViewAttached()) {
                    getView().displayNetworkError(error);
                }
            }
        });
    }

    public void loadRecommendedArticles() {
        // A null list or null data is dropped without any view call.
        mCannonGet.loadJournalRecommendedArticles(new Response.Listener<ArticleList>() {
            @Override
            public void onResponse(ArticleList articleList) {
                if (articleList != null && articleList.getData() != null) {
                    if (isViewAttached()) {
                        getView().showRecommendedArticles(articleList.getData());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isViewAttached()) {
                    getView().displayNetworkError(error);
                }
            }
        });
    }

    /**
     * Passes false once the tutorial has been seen, so the view can dismiss an existing popup
     * instead of only skipping it.
     */
    public void maybeShowTutorialPopup() {
        boolean seenTutorial = JalvivexPreferences.hasSeenRejoGetStarted1Tutorial();

        if (isViewAttached()) {
            getView().showTutorialPopup(!seenTutorial);
        }
    }

    public void onActionButtonClicked(int inspirationBoardId) {
        if (mJournalSummary == null) {
            return;
        }

        // An id of -1 means no board is chosen, so the view is asked to let the user pick one. Any
        // other id starts the add-image flow, with "Unknown" as the name if that id is not in the
        // summary.
        if (inspirationBoardId == -1) {
            getView().navigateToChooseBoard(inspirationBoardId);
        } else {
            JournalBoard board = mJournalSummary.findBoardById(inspirationBoardId);

            getView().startAddImageFlow(
                    mJournalSummary.getUID(),
                    inspirationBoardId,
                    board == null ? "Unknown" : board.getName()
            );
        }
    }

    public void onArticleClicked(Article article) {
        getView().navigateToArticle(article.getUID());
    }

    public void onCompanyClicked(Company featuredCompany) {
        getView().navigateToCompany(featuredCompany.getUID());
    }

    public void onImageClicked(int boardId, int pinId) {
        if (mJournalSummary == null) {
            return;
        }

        JournalBoard board = mJournalSummary.findBoardById(boardId);

        if (board == null) {
            return;
        }

        // A board without pins opens the add-image flow instead of an empty board screen.
        if (board.getPins().isEmpty()) {
            getView().startAddImageFlow(
                    mJournalSummary.getUID(),
                    board.getUID(),
                    board.getName()
            );

            return;
        }

        JournalBoard ideaBoard = mJournalSummary.findBoardByName("Ideas");
        JournalBoard floorPlanBoard = mJournalSummary.findBoardByName("Floorplans");
        JournalBoard drawingBoard = mJournalSummary.findBoardByName("3D Drawings");
        // These defaults hold when any of the three named boards is missing: the board then counts
        // as custom and not as the idea board.
        boolean isCustomBoard = true;
        boolean isIdeaBoard = false;

        if (ideaBoard != null && floorPlanBoard != null && drawingBoard != null) {
            // Example: if Ideas has UID 5, boardId 5 gives isCustomBoard false and isIdeaBoard
            // true, while boardId 9, matching none of the three, gives isCustomBoard true and
            // isIdeaBoard false.
            isCustomBoard = ideaBoard.getUID() != boardId && floorPlanBoard.getUID() != boardId && drawingBoard.getUID() != boardId;
            isIdeaBoard = ideaBoard.getUID() == boardId;
        }

        getView().navigateToBoard(mJournalSummary.getUID(), board, isCustomBoard, isIdeaBoard);
    }

    public void onRfqButtonClicked() {
        getView().navigateToRfq();
    }
}
