// Stand-in for a media3 renderer event listener role (invented name renderer.RendererEvents): a marker the merged
// holder carries; nothing is called through it.
package renderer;

public interface RendererEvents {
}
