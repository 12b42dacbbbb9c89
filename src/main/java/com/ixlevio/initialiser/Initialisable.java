/*
 * Serves as the base for components that start up in dependency order. init builds the dependency
 * list, registers for EventBus events and starts each dependency with softInit or hardInit. It
 * runs onInit at once only if all dependencies are already initialised; otherwise each
 * InitialisingEvent from a dependency re-checks the whole list, and executeInit runs once all are
 * ready. A successful onInit, or a later setInitialised(true), runs postInit and posts this
 * object's own event, which wakes its parents in turn.
 */
package com.ixlevio.initialiser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class Initialisable {
    /**
     * The list is empty until init runs. Membership decides which InitialisingEvents this object
     * reacts to.
     */
    private List<Initialisable> dependencies = new ArrayList<>();
    private boolean initialising;
    private boolean initialised;
    /**
     * Stops onInit from being entered again while a run is pending; only setInitialised clears it.
     */
    private boolean executingInit;
    /**
     * Never reset once set, so this init and every later one pass hardInit down to each
     * dependency.
     */
    private boolean hardInit;
    private final String TAG = this.getClass().getSimpleName() + " initialisable";

    public abstract List<Initialisable> provideDependencies();
    protected abstract boolean onInit();

    public void postInit() {}
    protected abstract InitialisingEvent provideInitialisingEvent();

    private boolean isInitialising() {
        return this.initialising;
    }

    private void setInitialising(boolean initialising) {
        String.valueOf(initialising);
        this.initialising = initialising;
    }

    public boolean isInitialised() {
            return this.initialised;
    }

    /**
     * Passing false marks the object uninitialised without posting anything. Passing true runs
     * postInit, then posts provideInitialisingEvent on the default bus.
     */
    protected synchronized void setInitialised(boolean status){
        this.initialised = status;
        this.setInitialising(false);
        this.executingInit = false;

        if(status){
            this.postInit();
            EventBus.getDefault().post(this.provideInitialisingEvent());
        }

    }

    /**
     * When onInit returns false, executingInit stays true and later calls return early until
     * setInitialised is called, as DataFetcher does on its success event.
     */
    protected synchronized void executeInit(){
        String.valueOf(executingInit);
        if(executingInit) return;

        executingInit = true;
        boolean status = this.onInit();
        if(status){
            this.setInitialised(true);
        }
        String.valueOf(isInitialised());

    }

    private List<Initialisable> getDependencies() {
        return this.dependencies;
    }

    private void setDependencies(){
        this.dependencies = this.provideDependencies();
    }

    /**
     * The flag is set under the lock, so a concurrent second init returns early. It stays set
     * until setInitialised clears it.
     */
    public void init(){
        synchronized (this) {
            if (this.isInitialising()) {
                return;
            }
            setInitialising(true);
        }

        setDependencies();
        registerEvents();
        initDependencies();

        if(areAllDependenciesInitialised())
            executeInit();
    }

    /**
     * Example: a dependency that is already initialised, or whose init is in progress, is skipped,
     * so a dependency shared by several parents starts only once.
     */
    public void softInit(){
        if(!this.isInitialising() && !this.initialised)
            this.init();
    }

    public void hardInit(){
        hardInit = true;
        init();
    }

    private void registerEvents(){
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Whether initialiser will reinitialise itself whenever it receives event from
     * the dependency
     */
    public boolean reinitialiseWithDependencies(){
        return true;
    }




    /**
     * Dependencies start before the readiness check below, so one whose onInit succeeds at once is
     * already counted as initialised.
     */
    private void initDependencies(){
        List<Initialisable> dependencies = this.dependencies;

        for (Initialisable d :
                dependencies) {
            if (hardInit)
                d.hardInit();
            else
                d.softInit();
        }

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onInitialisableEvent(InitialisingEvent event){
        // The cast expects the event object to be an Initialisable. Events from objects outside
        // the dependency list are ignored.
        Initialisable i = (Initialisable) event.getObject();

        synchronized (this) {

            if (this.getDependencies().contains(i)) {
                String.valueOf(event.getMessage());


                if (areAllDependenciesInitialised()) {
                    String.valueOf(isInitialised());
                    boolean shouldInit = this.reinitialiseWithDependencies();

                    // Example: when reinitialiseWithDependencies returns false, an already
                    // initialised parent ignores further dependency events. With the default true,
                    // each such event runs executeInit again.
                    if (shouldInit || !isInitialised()) {
                        executeInit();
                    }

                }
            }
        }
    }

    public void unRegisterEventBus(){
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * An empty list counts as all initialised, so leaf components run onInit directly from init.
     */
    private boolean areAllDependenciesInitialised(){
        for (Initialisable dependency: this.getDependencies()) {
            if(!dependency.isInitialised()){
                return false;
            }
        }
        return true;
    }
}
