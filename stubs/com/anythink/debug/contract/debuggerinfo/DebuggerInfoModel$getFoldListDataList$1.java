// Stand-in for an AnyThink debugger-UI internal (com.anythink.debug...DebuggerInfoModel$getFoldListDataList$1): the AnyThink debugger can't run here.
package com.anythink.debug.contract.debuggerinfo;

public class DebuggerInfoModel$getFoldListDataList$1 {
    /** Hands the folded list to the waiting block. */
    public static void b(lambdas.ContentLambda block, java.util.ArrayList<?> list) {
        block.invoke(list);
    }
}
