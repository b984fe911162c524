/*
 * Holds another SelectedSeatsView and a TaskExecutor, both supplied through the injectable
 * constructor and kept in final fields.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal;

import annotations.Injectable;
import executor.TaskExecutor;

@Injectable
public class DecoratedSelectedSeatsView implements SelectedSeatsView {
    private final SelectedSeatsView view;
    private final TaskExecutor options;

    @Injectable
    public DecoratedSelectedSeatsView(SelectedSeatsView view, TaskExecutor options) {
        this.view = view;
        this.options = options;
    }
}
