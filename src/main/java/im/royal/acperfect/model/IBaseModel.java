package im.royal.acperfect.model;

/**
 * Marker interface for the request models.
 */
public interface IBaseModel {
}
