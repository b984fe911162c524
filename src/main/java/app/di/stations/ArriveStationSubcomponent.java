/*
 * Injects a SelectorArriveStationActivity through AndroidInjector; the nested abstract class is
 * its AndroidInjector.Factory and declares no methods of its own.
 */
package app.di.stations;

import com.daltetra.alsa.modules.stations.presentation.arrive.SelectorArriveStationActivity;

import dagger.android.AndroidInjector;

public interface ArriveStationSubcomponent extends AndroidInjector<SelectorArriveStationActivity> {

	abstract class ArriveStationSubcomponentBuilder implements AndroidInjector.Factory<SelectorArriveStationActivity> {
	}

}
