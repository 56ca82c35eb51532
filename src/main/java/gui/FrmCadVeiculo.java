/*
 * Vehicle registration screen on FrmCadPadrao, wired to VeiculoFacade. The vehicle-type combo is
 * filled from a TipoVeiculo list that is read once, and a combo index and a list index always
 * refer to the same type. mostrar and preencher use that match to translate between a Veiculo and
 * the selection. Choosing a type shows its axle sets in a label.
 */
package gui;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;

import model.facade.TipoVeiculoFacade;
import model.facade.VeiculoFacade;
import model.pojo.Conjunto;
import model.pojo.TipoVeiculo;
import model.pojo.Veiculo;

public class FrmCadVeiculo extends FrmCadPadrao<Veiculo> {

	private static final long serialVersionUID = 1L;

	private JTextField tfPlaca = null;
	private JTextField tfTara = null;
	private JComboBox cbTipoVeiculo = null;
	private JLabel lbConjuntos = null;

	/**
	 * The list is loaded when the form is constructed, so types added later appear only in a newly
	 * opened form.
	 */
	private ArrayList<TipoVeiculo> tiposVeiculo = TipoVeiculoFacade.listAll();

	public FrmCadVeiculo(Gravity gravity) {
		super(gravity, Veiculo::new, VeiculoFacade::listAll, VeiculoFacade::create, VeiculoFacade::update,
				VeiculoFacade::delete);
		initialize("Cadastro de Veículos");
	}

	@Override
	protected String descrever(Veiculo veiculo) {
		return veiculo.getPlaca();
	}

	@Override
	protected void adicionarCampos() {
		adicionarCampo("Placa:", getTfPlaca());
		adicionarCampo("Tara (kg):", getTfTara());
		adicionarCampo("Tipo de Veículo:", getCbTipoVeiculo());
		adicionarCampo("Conjuntos:", getLbConjuntos());
	}

	@Override
	protected void mostrar(Veiculo veiculo) {
		tfPlaca.setText(veiculo.getPlaca());
		tfTara.setText(String.valueOf(veiculo.getTara()));
		for (int i = 0; i < tiposVeiculo.size(); i++) {
			// Types are matched by id. If no type matches, the previous selection stays, and the
			// vehicle must carry a type.
			if (tiposVeiculo.get(i).getId() == veiculo.getTipoVeiculo().getId()) {
				cbTipoVeiculo.setSelectedIndex(i);
			}
		}
	}

	@Override
	protected void preencher(Veiculo veiculo) {
		veiculo.setPlaca(tfPlaca.getText());
		// An empty or non-numeric tara makes Double.parseDouble throw.
		veiculo.setTara(Double.parseDouble(tfTara.getText().trim()));
		// A type must be selected: with an empty combo the index is -1 and the list lookup throws.
		veiculo.setTipoVeiculo(tiposVeiculo.get(cbTipoVeiculo.getSelectedIndex()));
	}

	private JTextField getTfPlaca() {
		if (tfPlaca == null) {
			tfPlaca = new JTextField();
			((AbstractDocument) tfPlaca.getDocument()).setDocumentFilter(new UppercaseDocumentFilter());
		}
		return tfPlaca;
	}

	private JTextField getTfTara() {
		if (tfTara == null) {
			tfTara = new JTextField();
		}
		return tfTara;
	}

	private JComboBox getCbTipoVeiculo() {
		if (cbTipoVeiculo == null) {
			cbTipoVeiculo = new JComboBox();
			for (TipoVeiculo tipoVeiculo : tiposVeiculo) {
				cbTipoVeiculo.addItem(tipoVeiculo.getDescricao());
			}
			// O tipo escolhido traz os seus conjuntos de eixos
			cbTipoVeiculo.addActionListener(e -> {
				// Restores the chosen type to get its axle sets. For example, sets S at 6000.0 kg
				// and DD at 17000.7 kg give the label "S 6000 kg   DD 17000 kg": the cast drops
				// the decimals and trim removes the trailing spaces.
				TipoVeiculo tipoVeiculo = TipoVeiculoFacade.restore(tiposVeiculo.get(cbTipoVeiculo.getSelectedIndex()));
				StringBuilder conjuntos = new StringBuilder();
				for (Conjunto conjunto : tipoVeiculo.getConjuntos()) {
					conjuntos.append(conjunto.getTipo()).append(" ").append((long) conjunto.getPesoMaximo()).append(" kg   ");
				}
				getLbConjuntos().setText(conjuntos.toString().trim());
			});
		}
		return cbTipoVeiculo;
	}

	private JLabel getLbConjuntos() {
		if (lbConjuntos == null) {
			lbConjuntos = new JLabel();
		}
		return lbConjuntos;
	}
}
