/*
 * Table model listing every Pesagem returned by PesagemFacade.listAll, with columns for number,
 * entry date, container and client name. Weighings and clients are both read once when the model
 * is created, so the rows do not follow later changes.
 */
package gui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import model.facade.ClienteFacade;
import model.facade.PesagemFacade;
import model.pojo.Cliente;
import model.pojo.Pesagem;

/**
 * Tabela das pesagens pendentes (status 0), que aguardam a pesagem de saída
 */
public class TablePesagemPendente extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final String[] colunas = {"Número", "Data de Entrada", "Container", "Cliente"};
	private final ArrayList<Pesagem> pesagens = PesagemFacade.listAll();
	private final ArrayList<Cliente> clientes = ClienteFacade.listAll();

	@Override
	public int getRowCount() {
		return pesagens.size();
	}

	@Override
	public int getColumnCount() {
		return colunas.length;
	}

	@Override
	public String getColumnName(int column) {
		return colunas[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		Pesagem pesagem = pesagens.get(row);
		switch (column) {
		case 0:
			return String.valueOf(pesagem.getId());
		case 1:
			// A missing entry date or container shows as an empty cell, and dates use
			// day/month/year.
			return pesagem.getDataHoraEntrada() == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(pesagem.getDataHoraEntrada());
		case 2:
			return pesagem.getContainer() == null ? "" : pesagem.getContainer();
		default:
			// The client name is found by matching ids in the preloaded client list and is empty
			// when none matches. The weighing must have a client.
			for (Cliente cliente : clientes) {
				if (cliente.getId() == pesagem.getCliente().getId()) {
					return cliente.getNome();
				}
			}
			return "";
		}
	}

	public Pesagem getPesagem(int row) {
		return pesagens.get(row);
	}

}
