/*
 * Runs one Callback asynchronously by posting it to a Handler, either on a freshly started
 * HandlerThread or on the main looper.
 */
package com.ixlevio.core.worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.ixlevio.callback.Callback;
import com.ixlevio.core.ui.AmountFormatter;

public class BackgroundWorker {

    private Handler handler;

    public BackgroundWorker(Callback method) {
        this(method, false);
    }

    // Runs the callback on a new background thread, or on the main thread when onUi is set.
    public BackgroundWorker(Callback method, boolean onUi) {
        Handler workerHandler = createHandler(onUi);
        workerHandler.post(method::run);
        // quitSafely lets the callback already posted finish before the looper stops, so each
        // background worker's thread ends after its one task; the main looper is never quit.
        if (!onUi) {
            workerHandler.getLooper().quitSafely();
        }
    }

    private Handler createHandler(boolean onUi) {
        // The random number only varies the thread name, and names can repeat.
        final int number = AmountFormatter.randomInt(0, 100);
        Looper looper;
        if (!onUi) {
            HandlerThread thread = new HandlerThread("locoThread" + number);
            thread.start();
            looper = thread.getLooper();
        } else {
            looper = Looper.getMainLooper();
        }
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
            }
        };

        return handler;
    }
}
