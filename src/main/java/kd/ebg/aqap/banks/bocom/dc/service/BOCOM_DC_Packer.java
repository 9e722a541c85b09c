package kd.ebg.aqap.banks.bocom.dc.service;

import kd.ebg.egf.common.utils.xml.JDomUtils;

import org.jdom2.Element;

/**
 * 交行 商务直联版 报文组装
 */
public class BOCOM_DC_Packer {

	/**
	 * The root {@code <ap><head><tr_code>bizCode</tr_code></head></ap>}; the caller adds the body.
	 */
	public static Element packRoot(String bizCode) {
		Element root = new Element("ap");
		Element head = JDomUtils.addChild(root, "head");
		JDomUtils.addChild(head, "tr_code", bizCode);
		return root;
	}
}
