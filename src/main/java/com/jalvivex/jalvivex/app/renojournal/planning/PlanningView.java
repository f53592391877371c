/*
 * Callbacks that PlanningPresenter drives: showing boards, the RFQ status, recommended articles
 * and the tutorial toggle; reporting network errors; and navigating to boards, articles,
 * companies, the RFQ flow and the add-image flow.
 */
package com.jalvivex.jalvivex.app.renojournal.planning;

import com.android.volley.VolleyError;

import com.jalvivex.jalvivex.models.Article;
import com.jalvivex.jalvivex.models.Company;
import com.jalvivex.jalvivex.models.JournalBoard;

import java.util.List;

import com.jalvivex.jalvivex.app.bases.mvp.BaseView;

public interface PlanningView extends BaseView {

    void showJourneyBoards(
        JournalBoard ideaBoard,
        JournalBoard floorPlanBoard,
        JournalBoard drawingBoard
    );

    void showTutorialPopup(boolean isActive);

    void startAddImageFlow(int mRenoId, int mBoardId, String boardName);

    void navigateToChooseBoard(int ideaBoardId);

    void navigateToRfq();

    void showRecommendedArticles(List<Article> articles);

    void displayNetworkError(VolleyError error);

    /**
     * rfqStatus is one of the PlanningPresenter RFQ_STATUS_ constants; companies is empty for
     * NOT_SENT and SENT.
     */
    void showRfqStatus(int rfqStatus, List<Company> companies);

    void navigateToCompany(int companyId);

    void navigateToArticle(int articleId);

    void navigateToGetStarted(int renoId);

    /**
     * isListView receives the presenter's isCustomBoard flag.
     */
    void navigateToBoard(int mRenoId, JournalBoard journalBoard, boolean isListView, boolean isIdea);
}
