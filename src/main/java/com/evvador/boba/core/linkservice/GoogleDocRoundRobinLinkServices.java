/*
 * Picks one child of a link item at random and resolves it through a new GoogleDocLinkServices
 * that shares this instance's handler and api client. Only children whose note is exactly
 * GoogleDoc are accepted, and others show an error. The delegate's messages reach the caller's
 * callback unchanged. A ready link is relabelled with the chosen child's id, source name and
 * resolution.
 */
package com.evvador.boba.core.linkservice;

import android.content.Context;

import com.evvador.boba.core.R;
import com.evvador.boba.core.remotemodel.GooglePlayUrlModel;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.ServerAccountModel;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;

public class GoogleDocRoundRobinLinkServices extends BaseServerLinkServices {

    /**
     * Holds the chosen child, which the delegate's onLinkReady reads after the asynchronous
     * resolution completes.
     */
    public LinkItem selectedLink;

    @Override
    public void startPlayback(Context context, LinkItem linkItem, IPlayCallback callback) {
        playCallback = callback;
        this.context = context;
        this.linkItem = linkItem;
        // A cache url on the parent item is played directly, without choosing a child.
        if(!StringUtil.isNullOrBlankText(linkItem.getCacheUrl())){
            playCallback.onLinkReady(new GooglePlayUrlModel(linkItem.getCacheUrl(), linkItem.getSourceName()), null, null);
            return;
        }
        ArrayList<LinkItem> availableLinks = linkItem.getChildren();
        // A missing or empty child list ends playback with the link-not-found string.
        if(availableLinks == null || availableLinks.size() == 0){
            playCallback.showError(this.context.getResources().getString(R.string.link_not_found));
            return;
        }

        // A single child is taken directly. With more, randomInt picks an index from the bounds 0
        // and size minus 1.
        if(availableLinks.size() == 1) {
            selectedLink = availableLinks.get(0);
        } else {
            selectedLink = availableLinks.get(CommonUtil.randomInt(0, availableLinks.size() - 1));
        }

        dispatchToGoogleDoc();
    }

    /**
     * Depends on selectedLink set by startPlayback, and unlike the GoogleDoc2 variant it gives the
     * delegate no http client.
     */
    public final void dispatchToGoogleDoc(){
        if(!selectedLink.getNote().equals("GoogleDoc")) {
            playCallback.showError("Không thể xử lý link này");
            return;
        }
        GoogleDocLinkServices googleDocLinkServices = new GoogleDocLinkServices();
        googleDocLinkServices.setHandler(handler);
        googleDocLinkServices.setCallClient(apiClient);
        googleDocLinkServices.startPlayback(context, selectedLink, new IPlayCallback() {
            @Override
            public void showError(String message) {
                playCallback.showError(message);
            }

            @Override
            public void showWarning(String message) {
                playCallback.showWarning(message);
            }

            @Override
            public void showInfo(String message) {
                playCallback.showInfo(message);
            }

            @Override
            public void showNotice(String message) {
                playCallback.showNotice(message);
            }

            @Override
            public void showMessage(String message) {
                playCallback.showMessage(message);
            }

            @Override
            public void showVipNotice(String message) {
                playCallback.showVipNotice(message);
            }

            @Override
            public void onLinkReady(GooglePlayUrlModel linkModel, ServerAccountModel accountModel, Boolean isMobile) {
                // Overwrites the delegate's id, subtitle url and name, so the caller sees the
                // chosen child's source name and resolution on top of the selected stream.
                linkModel.setId(selectedLink.getId());
                linkModel.setSubTitleUrl(selectedLink.getSourceName());
                linkModel.setName(selectedLink.getResolution());
                playCallback.onLinkReady(linkModel, accountModel, isMobile);
            }
        });
    }
}
