// Stand-in for the host program's API.
package com.talnoro.a3.a3utils.nodeprocessing.api;

/** The node processor extension: its factory and the factory of its editor. */
public class NodeProcessorPlugin {

    public static final String EXTENSION_POINT_ID = "com.talnoro.a3.nodeprocessor";

    private final INodeProcessorFactory factory;
    private final NodeProcessorUIFactory uiFactory;

    public NodeProcessorPlugin(INodeProcessorFactory factory, NodeProcessorUIFactory uiFactory, String iconPath,
            String helpId) {
        this.factory = factory;
        this.uiFactory = uiFactory;
    }

    public INodeProcessorFactory getFactory() {
        return factory;
    }

    public NodeProcessorUIFactory getUIFactory() {
        return uiFactory;
    }
}
