// Stand-in for Compose's CanvasDrawScope (invented name drawscope.DrawScopeImpl): the draw parameters its context reads.
package drawscope;

public class DrawScopeImpl {
    public final DrawParams drawParams;

    public DrawScopeImpl(DrawParams drawParams) {
        this.drawParams = drawParams;
    }
}
