/*
 * Details-screen router that adds playing a chosen part and link of a movie, and a signal that the
 * details have loaded.
 */
package com.evvador.boba.core.router;

import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.MovieDetails;
import com.evvador.boba.core.remotemodel.PartItem;

public interface IDetailsRouter extends IBaseRouter {
    void playPart(LinkItem linkItem, PartItem partItem, MovieDetails movieDetails);
    void onDetailsReady();
}
