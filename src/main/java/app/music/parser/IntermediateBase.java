package app.music.parser;

/**
 * Declares nothing and only adds a level above CollectionsBase.
 */
public abstract class IntermediateBase extends CollectionsBase {
}
