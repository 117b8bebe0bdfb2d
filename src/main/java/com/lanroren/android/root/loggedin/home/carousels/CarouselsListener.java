/*
 * Callback that receives the list of carousels together with a function that takes an item and a
 * String and returns Unit.
 */
package com.lanroren.android.root.loggedin.home.carousels;

import com.brivobex.data.carousel.CarouselEntity;
import com.brivobex.data.carousel.CarouselItemEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public interface CarouselsListener {
    void onSetCarousels(List<CarouselEntity> carousels, Function2<CarouselItemEntity, String, Unit> hasData);
}
